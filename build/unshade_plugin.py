#!/usr/bin/env python3
"""Copies a Kotlin compiler plugin jar built for kotlin-compiler-embeddable (IntelliJ classes relocated under
org.jetbrains.kotlin.com.intellij) into one for kotlin-compiler, which kotlin-maven-plugin runs: the relocated
names in each class's constant pool are put back to com.intellij.
usage: unshade_plugin.py in.jar out.jar"""
import struct, sys, zipfile

OLD = (b"org/jetbrains/kotlin/com/intellij/", b"org.jetbrains.kotlin.com.intellij.")
NEW = (b"com/intellij/", b"com.intellij.")
SIZES = {3: 4, 4: 4, 5: 8, 6: 8, 7: 2, 8: 2, 9: 4, 10: 4, 11: 4, 12: 4, 15: 3, 16: 2, 17: 4, 18: 4, 19: 2, 20: 2}


def unshade_class(data):
    count = struct.unpack(">H", data[8:10])[0]
    out, pos, index = [data[:10]], 10, 1
    while index < count:
        tag = data[pos]
        if tag == 1:
            length = struct.unpack(">H", data[pos + 1:pos + 3])[0]
            text = data[pos + 3:pos + 3 + length]
            for old, new in zip(OLD, NEW):
                text = text.replace(old, new)
            out.append(bytes([1]) + struct.pack(">H", len(text)) + text)
            pos += 3 + length
        else:
            size = SIZES[tag]
            out.append(data[pos:pos + 1 + size])
            pos += 1 + size
        index += 2 if tag in (5, 6) else 1
    out.append(data[pos:])
    return b"".join(out)


with zipfile.ZipFile(sys.argv[1]) as source, zipfile.ZipFile(sys.argv[2], "w", zipfile.ZIP_DEFLATED) as target:
    for entry in source.infolist():
        data = source.read(entry.filename)
        if entry.filename.endswith(".class"):
            data = unshade_class(data)
        target.writestr(entry, data)
