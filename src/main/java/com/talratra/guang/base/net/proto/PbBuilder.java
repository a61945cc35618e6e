package com.talratra.guang.base.net.proto;

import com.google.protobuf.AbstractMessage;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.DynamicMessage;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.Message;
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;
import java.util.Map;

/**
 * Builder of a {@link PbMessage}: holds a {@link DynamicMessage.Builder} and builds the typed message.
 * Subclasses add the setters their callers use (by field name).
 */
public class PbBuilder<M extends PbMessage<M>> extends AbstractMessage.Builder<PbBuilder<M>> {

    /**
     * Used only to wrap built messages in M and to give the default instance. Its own field values
     * are never copied in.
     */
    private final M prototype;
    private final DynamicMessage.Builder builder;

    public PbBuilder(M prototype) {
        this.prototype = prototype;
        this.builder = DynamicMessage.newBuilder(prototype.getDescriptorForType());
    }

    // ---- Message.Builder ----

    @Override
    public M build() {
        // build throws when a required field is unset. PbSchema descriptors are proto3 and have
        // none, so this behaves like buildPartial.
        return prototype.wrap(builder.build());
    }

    @Override
    public M buildPartial() {
        return prototype.wrap(builder.buildPartial());
    }

    @Override
    public PbBuilder<M> clear() {
        builder.clear();
        return this;
    }

    @Override
    public PbBuilder<M> clone() {
        // The copy starts from a snapshot of the current fields. Later writes to either builder
        // don't reach the other.
        return new PbBuilder<>(prototype).mergeFrom(builder.buildPartial());
    }

    @Override
    public PbBuilder<M> mergeFrom(Message other) {
        // The dynamic builder merges only a message of the same descriptor and throws
        // IllegalArgumentException for any other type.
        builder.mergeFrom(other instanceof PbMessage ? ((PbMessage<?>) other).getMessage() : other);
        return this;
    }

    @Override
    public PbBuilder<M> mergeFrom(CodedInputStream input, ExtensionRegistryLite registry) throws IOException {
        builder.mergeFrom(input, registry);
        return this;
    }

    @Override
    public Descriptors.Descriptor getDescriptorForType() {
        return builder.getDescriptorForType();
    }

    @Override
    public M getDefaultInstanceForType() {
        return prototype.getDefaultInstanceForType();
    }

    @Override
    public Message.Builder newBuilderForField(Descriptors.FieldDescriptor field) {
        return builder.newBuilderForField(field);
    }

    @Override
    public PbBuilder<M> setField(Descriptors.FieldDescriptor field, Object value) {
        builder.setField(field, unwrap(value));
        return this;
    }

    @Override
    public PbBuilder<M> clearField(Descriptors.FieldDescriptor field) {
        builder.clearField(field);
        return this;
    }

    @Override
    public PbBuilder<M> setRepeatedField(Descriptors.FieldDescriptor field, int index, Object value) {
        builder.setRepeatedField(field, index, unwrap(value));
        return this;
    }

    @Override
    public PbBuilder<M> addRepeatedField(Descriptors.FieldDescriptor field, Object value) {
        builder.addRepeatedField(field, unwrap(value));
        return this;
    }

    @Override
    public PbBuilder<M> setUnknownFields(UnknownFieldSet unknownFields) {
        builder.setUnknownFields(unknownFields);
        return this;
    }

    @Override
    public Map<Descriptors.FieldDescriptor, Object> getAllFields() {
        return builder.getAllFields();
    }

    @Override
    public boolean hasField(Descriptors.FieldDescriptor field) {
        return builder.hasField(field);
    }

    @Override
    public Object getField(Descriptors.FieldDescriptor field) {
        return builder.getField(field);
    }

    @Override
    public int getRepeatedFieldCount(Descriptors.FieldDescriptor field) {
        return builder.getRepeatedFieldCount(field);
    }

    @Override
    public Object getRepeatedField(Descriptors.FieldDescriptor field, int index) {
        return builder.getRepeatedField(field, index);
    }

    @Override
    public UnknownFieldSet getUnknownFields() {
        return builder.getUnknownFields();
    }

    @Override
    public boolean isInitialized() {
        return builder.isInitialized();
    }

    // ---- typed writes by field name ----

    protected Descriptors.FieldDescriptor field(String name) {
        // Takes the field name as declared in the schema text, not a JSON or camel-case name. An
        // unknown name throws IllegalArgumentException carrying that name.
        Descriptors.FieldDescriptor field = builder.getDescriptorForType().findFieldByName(name);
        if (field == null) {
            throw new IllegalArgumentException(name);
        }
        return field;
    }

    protected void set(String name, Object value) {
        builder.setField(field(name), unwrap(value));
    }

    protected void add(String name, Object value) {
        builder.addRepeatedField(field(name), unwrap(value));
    }

    /**
     * The index must be below the field's current count. Use add to grow the list.
     */
    protected void setAt(String name, int index, Object value) {
        builder.setRepeatedField(field(name), index, unwrap(value));
    }

    /**
     * A sub-message is stored as the DynamicMessage that its PbMessage holds. PbMessage.sub and
     * subList cast stored values to DynamicMessage, so a stored wrapper would fail there.
     */
    private static Object unwrap(Object value) {
        return value instanceof PbMessage ? ((PbMessage<?>) value).getMessage() : value;
    }
}
