#!/usr/bin/env python3
"""Android part of the Maven build, run in generate-sources from the project's root.

- unpacks each aar's classes.jar (and libs/*.jar) into target/classes, so kotlinc, javac and the
  tests see them; each META-INF/*.kotlin_module is kept under a name of its own;
- compiles the aars' res and src/main/res with Debian's aapt2 and links them against
  framework-res.apk into target/resources.apk, every resource that the committed R classes name
  keeping the id they give it (--stable-ids);
- writes the libraries' R classes (the names in each aar's R.txt, values from the linked table)
  and BuildConfig into target/generated-sources/android; the app's own R is committed;
- writes com/android/tools/test_config.properties for Robolectric.
"""
import os
import re
import subprocess
import sys
import zipfile

APP = "com.pelvolix.title.league.gtlm"
COMMITTED_R = ["src/main/java/com/pelvolix/title/league/gtlm/R.java",
               "src/main/java/androidx/lifecycle/runtime/R.java"]
FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk"
T = os.path.abspath("target")
GEN = os.path.join(T, "generated-sources", "android")


def run(*cmd):
    subprocess.run(cmd, check=True)


def unpack_aar(aar, name):
    out = os.path.join(T, "aar", name)
    classes = os.path.join(T, "classes")
    with zipfile.ZipFile(aar) as z:
        z.extractall(out)
    jars = [os.path.join(out, "classes.jar")]
    libs = os.path.join(out, "libs")
    if os.path.isdir(libs):
        jars += [os.path.join(libs, j) for j in sorted(os.listdir(libs)) if j.endswith(".jar")]
    for jar in filter(os.path.exists, jars):
        with zipfile.ZipFile(jar) as z:
            for entry in z.namelist():
                if entry.endswith("/") or entry == "META-INF/MANIFEST.MF":
                    continue
                target = entry
                if entry.startswith("META-INF/") and entry.endswith(".kotlin_module"):
                    target = "META-INF/" + name + "-" + entry[len("META-INF/"):]
                path = os.path.join(classes, target)
                os.makedirs(os.path.dirname(path), exist_ok=True)
                with open(path, "wb") as f:
                    f.write(z.read(entry))
    return out


def patch_lstar(res):
    # API 29's framework has no android:lStar; a private attr keeps R.styleable.*_android_lStar.
    for root, _, files in os.walk(res):
        for fn in files:
            if not (os.path.basename(root).startswith("values") and fn.endswith(".xml")):
                continue
            path = os.path.join(root, fn)
            text = open(path, encoding="utf-8").read()
            patched = re.sub(r'<attr name="android:lStar"\s*/>', '<attr name="android_lStar" format="float"/>', text)
            if patched != text:
                open(path, "w", encoding="utf-8").write(patched)


def stable_ids(path):
    lines = []
    for source in COMMITTED_R:
        kind = None
        for line in open(source, encoding="utf-8"):
            m = re.search(r"static final class (\w+)", line)
            if m:
                kind = m.group(1)
                continue
            m = re.search(r"public static int (\w+)\s*=\s*(\d+);", line)
            if m and kind:
                name = m.group(1).replace("_", ".") if kind == "style" else m.group(1)
                lines.append("%s:%s/%s = 0x%08x" % (APP, kind, name, int(m.group(2))))
    open(path, "w").write("\n".join(lines) + "\n")


def read_symbols(path):
    symbols = {}
    for line in open(path, encoding="utf-8"):
        parts = line.split(None, 3)
        if len(parts) == 4:
            symbols[(parts[1], parts[2])] = (parts[0], parts[3].strip())
    return symbols


def write_library_r(package, names, symbols):
    by_kind = {}
    for kind, name in names:
        if (kind, name) in symbols:
            by_kind.setdefault(kind, []).append(name)
    out = ["package %s;" % package, "", "public final class R {", "    private R() {}"]
    for kind in sorted(by_kind):
        out.append("    public static final class %s {" % kind)
        out.append("        private %s() {}" % kind)
        for name in sorted(set(by_kind[kind])):
            jtype, value = symbols[(kind, name)]
            if jtype == "int[]":
                out.append("        public static int[] %s = %s;" % (name, value))
            else:
                out.append("        public static int %s = %s;" % (name, value))
        out.append("    }")
    out.append("}")
    directory = os.path.join(GEN, *package.split("."))
    os.makedirs(directory, exist_ok=True)
    open(os.path.join(directory, "R.java"), "w", encoding="utf-8").write("\n".join(out) + "\n")


def main():
    channel = sys.argv[1] if len(sys.argv) > 1 else "xm"
    aars = os.path.join(T, "aars")
    compiled = os.path.join(T, "res-compiled")
    os.makedirs(compiled, exist_ok=True)
    overlays = []
    libraries = {}
    for fn in sorted(os.listdir(aars)):
        if not fn.endswith(".aar"):
            continue
        name = fn[:-4]
        out = unpack_aar(os.path.join(aars, fn), name)
        manifest = open(os.path.join(out, "AndroidManifest.xml"), encoding="utf-8").read()
        package = re.search(r'package="([^"]+)"', manifest).group(1)
        rtxt = os.path.join(out, "R.txt")
        if os.path.exists(rtxt):
            names = libraries.setdefault(package, set())
            for line in open(rtxt, encoding="utf-8"):
                parts = line.split()
                if len(parts) >= 3:
                    names.add((parts[1], parts[2]))
        res = os.path.join(out, "res")
        if os.path.isdir(res) and os.listdir(res):
            patch_lstar(res)
            zipped = os.path.join(compiled, name + ".zip")
            run("aapt2", "compile", "--dir", res, "-o", zipped)
            overlays.append(zipped)
    app = os.path.join(compiled, "app.zip")
    run("aapt2", "compile", "--dir", "src/main/res", "-o", app)

    ids = os.path.join(T, "stable-ids.txt")
    stable_ids(ids)
    symbols_file = os.path.join(T, "R.txt")
    cmd = ["aapt2", "link", "-o", os.path.join(T, "resources.apk"), "-I", FRAMEWORK,
           "--manifest", "src/main/AndroidManifest.xml", "--auto-add-overlay",
           "--stable-ids", ids, "--output-text-symbols", symbols_file, "--no-version-vectors"]
    for overlay in overlays + [app]:
        cmd += ["-R", overlay]
    run(*cmd)

    symbols = read_symbols(symbols_file)
    for package, names in libraries.items():
        if package not in (APP, "androidx.lifecycle.runtime"):
            write_library_r(package, names, symbols)

    directory = os.path.join(GEN, *APP.split("."))
    os.makedirs(directory, exist_ok=True)
    open(os.path.join(directory, "BuildConfig.java"), "w").write(
        "package %s;\n\npublic final class BuildConfig {\n"
        "    public static final String channel = \"%s\";\n}\n" % (APP, channel))

    tools = os.path.join(T, "test-classes", "com", "android", "tools")
    os.makedirs(tools, exist_ok=True)
    open(os.path.join(tools, "test_config.properties"), "w").write(
        "android_merged_manifest=%s\nandroid_resource_apk=%s\nandroid_custom_package=%s\n"
        % (os.path.abspath("src/main/AndroidManifest.xml"), os.path.join(T, "resources.apk"), APP))


if __name__ == "__main__":
    main()
