package com.talratra.guang.base.net.proto;

import com.google.protobuf.DescriptorProtos.DescriptorProto;
import com.google.protobuf.DescriptorProtos.FieldDescriptorProto;
import com.google.protobuf.DescriptorProtos.FileDescriptorProto;
import com.google.protobuf.DescriptorProtos.MessageOptions;
import com.google.protobuf.Descriptors;

import java.util.ArrayDeque;
import java.util.Deque;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Builds protobuf descriptors at run time from a small .proto text (proto3: messages, nested messages,
 * scalar, message, repeated and map fields), so that the layer's wire messages can be read and written
 * without generated code (the build runs no protoc).
 */
public final class PbSchema {

    /**
     * Groups: 1 is the message name; 2 to 5 are repeated, type, name and number; 6 to 9 are the
     * map key type, value type, name and number. Text matching none of these is skipped.
     */
    private static final Pattern TOKEN = Pattern.compile(
            "message\\s+(\\w+)\\s*\\{|}|(repeated\\s+)?([\\w.]+)\\s+(\\w+)\\s*=\\s*(\\d+)\\s*;"
                    + "|map\\s*<\\s*(\\w+)\\s*,\\s*([\\w.]+)\\s*>\\s*(\\w+)\\s*=\\s*(\\d+)\\s*;");

    private PbSchema() {
    }

    public static Descriptors.FileDescriptor parse(String fileName, String pkg, String text,
                                                   Descriptors.FileDescriptor... dependencies) {
        FileDescriptorProto.Builder file = FileDescriptorProto.newBuilder()
                .setName(fileName).setPackage(pkg).setSyntax("proto3");
        for (Descriptors.FileDescriptor dependency : dependencies) {
            // Each dependency is declared by name here and also handed to buildFrom below. Both
            // are needed for message types from another file to resolve.
            file.addDependency(dependency.getName());
        }
        Deque<DescriptorProto.Builder> open = new ArrayDeque<>();
        Matcher m = TOKEN.matcher(text);
        while (m.find()) {
            if (m.group(1) != null) {
                // Open messages form a stack, so a nested declaration ends up inside its enclosing
                // message.
                open.push(DescriptorProto.newBuilder().setName(m.group(1)));
            } else if (m.group().equals("}")) {
                // A closing brace with no open message throws NoSuchElementException.
                DescriptorProto.Builder done = open.pop();
                if (open.isEmpty()) {
                    file.addMessageType(done);
                } else {
                    open.peek().addNestedType(done);
                }
            } else if (m.group(8) != null) {
                String name = m.group(8);
                // Only the first letter is uppercased, e.g. a map field tags gets the entry type
                // TagsEntry, nested in the enclosing message with map_entry set.
                String entry = Character.toUpperCase(name.charAt(0)) + name.substring(1) + "Entry";
                DescriptorProto.Builder entryType = DescriptorProto.newBuilder().setName(entry)
                        .setOptions(MessageOptions.newBuilder().setMapEntry(true))
                        .addField(field("key", 1, m.group(6), FieldDescriptorProto.Label.LABEL_OPTIONAL))
                        .addField(field("value", 2, m.group(7), FieldDescriptorProto.Label.LABEL_OPTIONAL));
                // A field outside any message leaves peek null and throws NullPointerException.
                open.peek().addNestedType(entryType);
                open.peek().addField(field(name, Integer.parseInt(m.group(9)), entry, FieldDescriptorProto.Label.LABEL_REPEATED));
            } else {
                FieldDescriptorProto.Label label = m.group(2) != null
                        ? FieldDescriptorProto.Label.LABEL_REPEATED : FieldDescriptorProto.Label.LABEL_OPTIONAL;
                open.peek().addField(field(m.group(4), Integer.parseInt(m.group(5)), m.group(3), label));
            }
        }
        try {
            // Unresolved type names and duplicate field names or numbers surface here, rethrown
            // unchecked.
            return Descriptors.FileDescriptor.buildFrom(file.build(), dependencies);
        } catch (Descriptors.DescriptorValidationException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Any type not listed below is taken as a message name. uint32, sint64, enums and the like
     * therefore fail to resolve in buildFrom.
     */
    private static FieldDescriptorProto.Builder field(String name, int number, String type, FieldDescriptorProto.Label label) {
        FieldDescriptorProto.Builder field = FieldDescriptorProto.newBuilder()
                .setName(name).setNumber(number).setLabel(label).setJsonName(name);
        switch (type) {
            case "int32":
                return field.setType(FieldDescriptorProto.Type.TYPE_INT32);
            case "int64":
                return field.setType(FieldDescriptorProto.Type.TYPE_INT64);
            case "double":
                return field.setType(FieldDescriptorProto.Type.TYPE_DOUBLE);
            case "float":
                return field.setType(FieldDescriptorProto.Type.TYPE_FLOAT);
            case "bool":
                return field.setType(FieldDescriptorProto.Type.TYPE_BOOL);
            case "string":
                return field.setType(FieldDescriptorProto.Type.TYPE_STRING);
            case "bytes":
                return field.setType(FieldDescriptorProto.Type.TYPE_BYTES);
            default:
                return field.setType(FieldDescriptorProto.Type.TYPE_MESSAGE).setTypeName(type);
        }
    }
}
