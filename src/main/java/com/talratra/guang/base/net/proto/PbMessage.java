package com.talratra.guang.base.net.proto;

import com.google.protobuf.AbstractMessage;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.DynamicMessage;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.Parser;
import com.google.protobuf.UnknownFieldSet;
import com.google.protobuf.AbstractParser;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * A typed wire message over a {@link DynamicMessage} of a {@link PbSchema} descriptor: subclasses add the
 * getters their callers use (by field name) and a factory that wraps a parsed message in the subclass.
 */
public abstract class PbMessage<M extends PbMessage<M>> extends AbstractMessage {

    /**
     * The immutable message that every read and write goes to. Builders copy it and never change
     * it.
     */
    protected final DynamicMessage message;

    protected PbMessage(DynamicMessage message) {
        this.message = message;
    }

    /** Wraps a message of this type's descriptor in this type. */
    protected abstract M wrap(DynamicMessage message);

    public DynamicMessage getMessage() {
        return message;
    }

    public M parse(byte[] data) throws InvalidProtocolBufferException {
        // Parses with this instance's descriptor only. Its field values play no part, so any
        // instance, usually the default, can parse.
        return wrap(DynamicMessage.parseFrom(message.getDescriptorForType(), data));
    }

    public M parse(ByteString data) throws InvalidProtocolBufferException {
        return wrap(DynamicMessage.parseFrom(message.getDescriptorForType(), data));
    }

    public M parse(InputStream input) throws IOException {
        return wrap(DynamicMessage.parseFrom(message.getDescriptorForType(), input));
    }

    // ---- Message ----

    @Override
    public Descriptors.Descriptor getDescriptorForType() {
        return message.getDescriptorForType();
    }

    @Override
    public M getDefaultInstanceForType() {
        // Makes a new wrapper on each call over the descriptor's default message, with every field
        // unset.
        return wrap(DynamicMessage.getDefaultInstance(message.getDescriptorForType()));
    }

    @Override
    public Map<Descriptors.FieldDescriptor, Object> getAllFields() {
        return message.getAllFields();
    }

    @Override
    public boolean hasField(Descriptors.FieldDescriptor field) {
        return message.hasField(field);
    }

    @Override
    public Object getField(Descriptors.FieldDescriptor field) {
        return message.getField(field);
    }

    @Override
    public int getRepeatedFieldCount(Descriptors.FieldDescriptor field) {
        return message.getRepeatedFieldCount(field);
    }

    @Override
    public Object getRepeatedField(Descriptors.FieldDescriptor field, int index) {
        return message.getRepeatedField(field, index);
    }

    @Override
    public UnknownFieldSet getUnknownFields() {
        return message.getUnknownFields();
    }

    @Override
    public boolean isInitialized() {
        return message.isInitialized();
    }

    @Override
    public void writeTo(CodedOutputStream output) throws IOException {
        message.writeTo(output);
    }

    @Override
    public int getSerializedSize() {
        return message.getSerializedSize();
    }

    @Override
    public PbBuilder<M> newBuilderForType() {
        return new PbBuilder<>(getDefaultInstanceForType());
    }

    @Override
    public PbBuilder<M> toBuilder() {
        // The builder starts from a copy of this message's fields. This message stays unchanged.
        return new PbBuilder<M>(getDefaultInstanceForType()).mergeFrom(message);
    }

    @Override
    public Parser<M> getParserForType() {
        return new AbstractParser<M>() {
            @Override
            public M parsePartialFrom(CodedInputStream input, ExtensionRegistryLite registry) throws InvalidProtocolBufferException {
                try {
                    // buildPartial lets a message with unset required fields parse. PbSchema's
                    // proto3 types have none.
                    return wrap(DynamicMessage.newBuilder(message.getDescriptorForType()).mergeFrom(input, registry).buildPartial());
                } catch (InvalidProtocolBufferException e) {
                    // Rethrown as is to keep its type. Other IO failures are wrapped, because
                    // parsePartialFrom may throw only InvalidProtocolBufferException.
                    throw e;
                } catch (IOException e) {
                    throw new InvalidProtocolBufferException(e);
                }
            }
        };
    }

    // ---- typed reads by field name ----

    protected Descriptors.FieldDescriptor field(String name) {
        Descriptors.FieldDescriptor field = message.getDescriptorForType().findFieldByName(name);
        if (field == null) {
            throw new IllegalArgumentException(name);
        }
        return field;
    }

    protected String str(String name) {
        // An unset scalar reads as its proto3 default (0, false, or an empty string or bytes),
        // never null. A field of another type throws ClassCastException.
        return (String) message.getField(field(name));
    }

    protected int i32(String name) {
        return (Integer) message.getField(field(name));
    }

    protected long i64(String name) {
        return (Long) message.getField(field(name));
    }

    protected double dbl(String name) {
        // Works only for double fields. A float field holds a Float, which fails this cast.
        return (Double) message.getField(field(name));
    }

    protected boolean bool(String name) {
        return (Boolean) message.getField(field(name));
    }

    protected ByteString bytes(String name) {
        return (ByteString) message.getField(field(name));
    }

    protected boolean has(String name) {
        // proto3 scalars have no presence, so this is false for a scalar holding its default, such
        // as 0 or "". A repeated field throws here.
        return message.hasField(field(name));
    }

    protected int count(String name) {
        return message.getRepeatedFieldCount(field(name));
    }

    @SuppressWarnings("unchecked")
    protected <T> List<T> list(String name) {
        // This is a read-only view. Elements of message type are DynamicMessage, so use subList
        // for those.
        return Collections.unmodifiableList((List<T>) message.getField(field(name)));
    }

    /** A sub-message field, wrapped by the prototype of its type. */
    protected <T extends PbMessage<T>> T sub(String name, T prototype) {
        // An unset sub-message reads as its type's default instance, never null.
        return prototype.wrap((DynamicMessage) message.getField(field(name)));
    }

    /** A repeated sub-message field, each wrapped by the prototype of its type. */
    protected <T extends PbMessage<T>> List<T> subList(String name, T prototype) {
        List<T> result = new ArrayList<>();
        for (Object item : (List<?>) message.getField(field(name))) {
            result.add(prototype.wrap((DynamicMessage) item));
        }
        return Collections.unmodifiableList(result);
    }

    protected <T extends PbMessage<T>> T subAt(String name, int index, T prototype) {
        // An index at or past the field's count throws IndexOutOfBoundsException.
        return prototype.wrap((DynamicMessage) message.getRepeatedField(field(name), index));
    }

    /** A map field as a map. */
    @SuppressWarnings("unchecked")
    protected <K, V> Map<K, V> map(String name) {
        // LinkedHashMap keeps wire order. A key sent twice keeps the position of its first entry
        // and the value of its last, e.g. a=1, b=2, a=3 gives {a=3, b=2}.
        Map<K, V> result = new LinkedHashMap<>();
        for (Object item : (List<?>) message.getField(field(name))) {
            Message entry = (Message) item;
            Descriptors.Descriptor type = entry.getDescriptorForType();
            result.put((K) entry.getField(type.findFieldByName("key")), (V) entry.getField(type.findFieldByName("value")));
        }
        return Collections.unmodifiableMap(result);
    }
}
