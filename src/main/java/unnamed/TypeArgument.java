/*
 * Protobuf-lite message for one type argument: five optional fields (three ints, a Projection enum
 * and a nested TypeMessage) and two repeated lists of TypeArgument. Presence of the optional
 * fields is kept in bitField0_, and each of a(), i(), g() and the has methods tests those bits.
 * The stream constructor parses wire tags into fields and copies unrecognised data into
 * unknownFields. a() computes and caches the encoded size, and i() writes the same fields in field
 * order. The Builder collects values, buildPartial copies them into a new message, and mergeFrom
 * combines another message into the builder.
 */
package unnamed;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.reflect.jvm.internal.impl.protobuf.AbstractMessageLite;
import kotlin.reflect.jvm.internal.impl.protobuf.AbstractParser;
import kotlin.reflect.jvm.internal.impl.protobuf.ByteString;
import kotlin.reflect.jvm.internal.impl.protobuf.CodedInputStream;
import kotlin.reflect.jvm.internal.impl.protobuf.CodedOutputStream;
import kotlin.reflect.jvm.internal.impl.protobuf.ExtensionRegistryLite;
import kotlin.reflect.jvm.internal.impl.protobuf.GeneratedMessageLite;
import kotlin.reflect.jvm.internal.impl.protobuf.Internal;
import kotlin.reflect.jvm.internal.impl.protobuf.InvalidProtocolBufferException;
import kotlin.reflect.jvm.internal.impl.protobuf.MessageLite;

public final class TypeArgument extends GeneratedMessageLite
    implements ProtoMessageOrBuilder
{

    /**
     * Runs the stream constructor; Builder.D uses it, and so does the parsing of nested argument
     * lists.
     */
    public static ProtoParser PARSER = new AbstractParser() {

        public TypeArgument b(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException
        {
            return new TypeArgument(input, extensionRegistry);
        }

    }
;
    private static final TypeArgument DEFAULT_INSTANCE;
    /**
     * Presence bits: 1 nameId, 2 typeId, 4 projection, 8 outerType, 16 typeParameterId; the
     * repeated lists have none.
     */
    private int bitField0_;
    private List arguments_;
    /**
     * Cached result of g(): -1 not yet computed, 0 false, 1 true.
     */
    private byte memoizedIsInitialized;
    /**
     * Cached result of a(); -1 means not yet computed.
     */
    private int memoizedSerializedSize;
    private List otherArguments_;
    private TypeMessage outerType_;
    private Projection projection_;
    private int typeId_;
    private int typeParameterId_;
    /**
     * Bytes of fields this class does not handle; i() writes them back after the known fields, so
     * they survive a round trip.
     */
    private final ByteString unknownFields;

    /**
     * Used only by Builder.buildPartial, which then assigns every field and the presence bits
     * directly.
     */
    private TypeArgument(GeneratedMessageLite.Builder builder)
    {
        super(builder);
        memoizedIsInitialized = -1;
        memoizedSerializedSize = -1;
        unknownFields = builder.k();
    }

    /**
     * Reads tags until tag 0, or until o returns false, setting each field and its presence bit.
     * Data not stored in a field is written through codedoutputstream and ends up in
     * unknownFields.
     */
    private TypeArgument(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException
    {
        memoizedIsInitialized = -1;
        memoizedSerializedSize = -1;
        // Defaults are set first so fields absent from the input keep their default values.
        initFields();
        ByteString.Output unknownFieldsOutput = ByteString.N();
        CodedOutputStream codedoutputstream = CodedOutputStream.I(unknownFieldsOutput, 1);
        boolean done = false;
        // Records which repeated lists got a fresh ArrayList during this parse; it is separate
        // from the presence bits.
        int mutableBitField0_ = 0;
        try
        {
            while (!done)
            {
                // Each tag is the field number shifted left three bits plus the wire type. For
                // example, 8 = (1 << 3) | 0 is varint field 1, and 34 = (4 << 3) | 2 is
                // length-delimited field 4.
                int tag = input.J();
                switch (tag)
                {
                case 0: // '\0'
                    done = true;
                    continue;

                case 8: // '\b'
                    bitField0_ = 1 | bitField0_;
                    nameId_ = input.r();
                    continue;

                case 16: // '\020'
                    bitField0_ = 2 | bitField0_;
                    typeId_ = input.r();
                    continue;

                case 24: // '\030'
                    int rawValue = input.m();
                    Projection projection = Projection.forNumber(rawValue);
                    if (projection == null)
                    {
                        // Unknown enum values are kept as unknown fields.
                        codedoutputstream.n0(tag);
                        codedoutputstream.n0(rawValue);
                        continue;
                    }
                    bitField0_ = 4 | bitField0_;
                    projection_ = projection;
                    continue;

                case 34: // '"'
                    TypeMessage.Builder subBuilder = null;
                    // If field 4 already appeared earlier in the stream, the new occurrence is
                    // merged into it rather than replacing it.
                    if ((8 & bitField0_) == 8)
                        subBuilder = outerType_.h();
                    TypeMessage outerType = (TypeMessage)input.t(TypeMessage.PARSER, extensionRegistry);
                    outerType_ = outerType;
                    if (subBuilder != null)
                    {
                        subBuilder.mergeFrom(outerType);
                        outerType_ = subBuilder.buildPartial();
                    }
                    bitField0_ = 8 | bitField0_;
                    continue;

                case 40: // '('
                    bitField0_ = 0x10 | bitField0_;
                    typeParameterId_ = input.r();
                    continue;

                case 50: // '2'
                    // The list is created on the first element only; later field-6 elements are
                    // appended to the same list.
                    if ((mutableBitField0_ & 0x20) != 32)
                    {
                        arguments_ = new ArrayList();
                        mutableBitField0_ |= 0x20;
                    }
                    // Elements are parsed with this class's own PARSER, so arguments nest
                    // recursively.
                    arguments_.add(input.t(PARSER, extensionRegistry));
                    continue;

                case 58: // ':'
                    if ((mutableBitField0_ & 0x40) != 64)
                    {
                        otherArguments_ = new ArrayList();
                        mutableBitField0_ |= 0x40;
                    }
                    otherArguments_.add(input.t(PARSER, extensionRegistry));
                    continue;
                }
                // Any other tag goes to o, and parsing stops when it returns false.
                if (!o(input, codedoutputstream, extensionRegistry, tag))
                    done = true;
            }
        }
        catch (InvalidProtocolBufferException invalidprotocolbufferexception)
        {
            // Both failure kinds leave as InvalidProtocolBufferException built with i(this) on the
            // partly parsed message.
            throw invalidprotocolbufferexception.i(this);
        }
        catch (IOException ioexception)
        {
            throw (new InvalidProtocolBufferException(ioexception.getMessage())).i(this);
        }
        finally
        {
            // Runs on failure too: lists built in this parse become unmodifiable and the collected
            // unknown bytes are stored, so even a partial message has every field assigned.
            if ((mutableBitField0_ & 0x20) == 32)
                arguments_ = Collections.unmodifiableList(arguments_);
            if ((mutableBitField0_ & 0x40) == 64)
                otherArguments_ = Collections.unmodifiableList(otherArguments_);
            try
            {
                // An IOException from H is ignored so that unknownFields is still assigned in the
                // inner finally.
                codedoutputstream.H();
            }
            catch (IOException ioexception1) { }
            finally
            {
                unknownFields = unknownFieldsOutput.l();
            }
            l();
        }
    }

    /**
     * Only for DEFAULT_INSTANCE; this constructor skips initFields, so the static block calls it
     * afterwards.
     */
    private TypeArgument(boolean flag)
    {
        memoizedIsInitialized = -1;
        memoizedSerializedSize = -1;
        unknownFields = ByteString.t;
    }

    public static TypeArgument getDefaultInstance()
    {
        return DEFAULT_INSTANCE;
    }

    private void initFields()
    {
        nameId_ = 0;
        typeId_ = 0;
        // Projection defaults to TRUE, wire number 0; outerType starts as the TypeMessage default
        // instance and both lists as the shared empty list.
        projection_ = Projection.TRUE;
        outerType_ = TypeMessage.getDefaultInstance();
        typeParameterId_ = 0;
        arguments_ = Collections.EMPTY_LIST;
        otherArguments_ = Collections.EMPTY_LIST;
    }

    public static Builder newBuilder()
    {
        return Builder.create();
    }

    /**
     * Returns a builder preloaded with every present field and list element of typeargument.
     */
    public static Builder newBuilder(TypeArgument typeargument)
    {
        return newBuilder().mergeFrom(typeargument);
    }

    public TypeArgument getArgument(int i)
    {
        // List.get throws IndexOutOfBoundsException for i outside 0 to getArgumentCount()-1.
        return (TypeArgument)arguments_.get(i);
    }

    public int getArgumentCount()
    {
        return arguments_.size();
    }

    public Projection getProjection()
    {
        return projection_;
    }

    public int getNameId()
    {
        return nameId_;
    }

    public TypeMessage getOuterType()
    {
        return outerType_;
    }

    public int getTypeParameterId()
    {
        return typeParameterId_;
    }

    public TypeArgument getOtherArgument(int i)
    {
        return (TypeArgument)otherArguments_.get(i);
    }

    public int getOtherArgumentCount()
    {
        return otherArguments_.size();
    }

    /**
     * Adds one term per present field, one per list element, plus the unknown bytes, then stores
     * the total in memoizedSerializedSize so later calls return it without recomputing.
     */
    public int a()
    {
        int i = memoizedSerializedSize;
        if (i != -1)
            return i;
        int j = 0;
        if ((1 & bitField0_) == 1)
            j = 0 + CodedOutputStream.o(1, nameId_);
        if ((2 & bitField0_) == 2)
            j += CodedOutputStream.o(2, typeId_);
        if ((4 & bitField0_) == 4)
            j += CodedOutputStream.h(3, projection_.d());
        if ((8 & bitField0_) == 8)
            j += CodedOutputStream.r(4, outerType_);
        if ((16 & bitField0_) == 16)
            j += CodedOutputStream.o(5, typeParameterId_);
        // Repeated fields need no presence test; an empty list adds nothing.
        for (int k = 0; k < arguments_.size(); k++)
            j += CodedOutputStream.r(6, (MessageLite)arguments_.get(k));

        for (int i1 = 0; i1 < otherArguments_.size(); i1++)
            j += CodedOutputStream.r(7, (MessageLite)otherArguments_.get(i1));

        int j1 = j + unknownFields.size();
        memoizedSerializedSize = j1;
        return j1;
    }

    public int getTypeId()
    {
        return typeId_;
    }

    public boolean hasProjection()
    {
        return (4 & bitField0_) == 4;
    }

    public boolean hasNameId()
    {
        return (1 & bitField0_) == 1;
    }

    public boolean hasOuterType()
    {
        return (8 & bitField0_) == 8;
    }

    public boolean hasTypeParameterId()
    {
        return (16 & bitField0_) == 16;
    }

    public boolean hasTypeId()
    {
        return (2 & bitField0_) == 2;
    }

    /**
     * True only if outerType, when present, and every element of both lists pass their own g();
     * scalar fields are not checked. A computed answer is cached either way.
     */
    public final boolean g()
    {
        byte i = memoizedIsInitialized;
        if (i == 1)
            return true;
        if (i == 0)
            return false;
        if (hasOuterType() && !getOuterType().g())
        {
            memoizedIsInitialized = 0;
            return false;
        }
        for (int j = 0; j < getArgumentCount(); j++)
            if (!getArgument(j).g())
            {
                memoizedIsInitialized = 0;
                return false;
            }

        for (int k = 0; k < getOtherArgumentCount(); k++)
            if (!getOtherArgument(k).g())
            {
                memoizedIsInitialized = 0;
                return false;
            }

        memoizedIsInitialized = 1;
        return true;
    }

    /**
     * Returns a new empty builder.
     */
    public Builder b()
    {
        return newBuilder();
    }

    /**
     * Returns a builder that already holds this message's contents.
     */
    public Builder h()
    {
        return newBuilder(this);
    }

    /**
     * Writes fields 1 to 7 in order, then the unknown bytes, using the same presence tests as a().
     * a() is called first so the size is computed and cached before any bytes are written.
     */
    public void i(CodedOutputStream codedoutputstream)
    {
        a();
        if ((1 & bitField0_) == 1)
            codedoutputstream.Z(1, nameId_);
        if ((2 & bitField0_) == 2)
            codedoutputstream.Z(2, typeId_);
        if ((4 & bitField0_) == 4)
            codedoutputstream.R(3, projection_.d());
        if ((8 & bitField0_) == 8)
            codedoutputstream.c0(4, outerType_);
        if ((16 & bitField0_) == 16)
            codedoutputstream.Z(5, typeParameterId_);
        for (int i = 0; i < arguments_.size(); i++)
            codedoutputstream.c0(6, (MessageLite)arguments_.get(i));

        for (int j = 0; j < otherArguments_.size(); j++)
            codedoutputstream.c0(7, (MessageLite)otherArguments_.get(j));

        codedoutputstream.h0(unknownFields);
    }

    static 
    {
        // The boolean constructor leaves the fields unset, so initFields fills them right after.
        DEFAULT_INSTANCE = new TypeArgument(true);
        DEFAULT_INSTANCE.initFields();
    }

    /**
     * Wire numbers are 0, 1 and 2; forNumber returns null for any other number, and the parser
     * then keeps the value as unknown data.
     */
    public static enum Projection
        implements Internal.EnumLite
    {
        TRUE(0, 0),
        FALSE(1, 1),
        NULL(2, 2);

        /**
         * Maps wire numbers to constants by delegating to forNumber.
         */
        private static Internal.EnumLiteMap PARSER = new Internal.EnumLiteMap() {

            public Projection a(int i)
            {
                return Projection.forNumber(i);
            }

        }
;
        private final int value;

        private Projection(int index, int value)
        {
            this.value = value;
        }

        public static Projection forNumber(int i)
        {
            switch (i)
            {
            case 0:
                return TRUE;

            case 1:
                return FALSE;

            case 2:
                return NULL;

            default:
                return null;
            }
        }

        /**
         * Returns the wire number that a() and i() encode.
         */
        public final int d()
        {
            return value;
        }
    }


    private int nameId_;
    /**
     * Mutable counterpart of the message. Its bitField0_ uses the same five presence bits, plus 32
     * and 64 to mark that arguments_ and otherArguments_ are this builder's own ArrayLists and may
     * be modified.
     */
    public static final class Builder extends GeneratedMessageLite.Builder
        implements ProtoMessageOrBuilder
    {

        private int bitField0_;
        private List arguments_;
        private List otherArguments_;
        private TypeMessage outerType_;
        private Projection projection_;
        private int typeId_;
        private int typeParameterId_;
        private int nameId;

        /**
         * Copy-on-write: a list shared with a built message, or the shared empty list, is copied
         * before the first change.
         */
        private void ensureArgumentsIsMutable()
        {
            if ((32 & bitField0_) != 32)
            {
                arguments_ = new ArrayList(arguments_);
                bitField0_ = 0x20 | bitField0_;
            }
        }

        private void ensureOtherArgumentsIsMutable()
        {
            if ((64 & bitField0_) != 64)
            {
                otherArguments_ = new ArrayList(otherArguments_);
                bitField0_ = 0x40 | bitField0_;
            }
        }

        private void maybeForceBuilderInitialization()
        {
        }

        public Builder setNameId(int i)
        {
            bitField0_ = 1 | bitField0_;
            nameId = i;
            return this;
        }

        public Builder setTypeParameterId(int i)
        {
            bitField0_ = 0x10 | bitField0_;
            typeParameterId_ = i;
            return this;
        }

        public Builder setTypeId(int i)
        {
            bitField0_ = 2 | bitField0_;
            typeId_ = i;
            return this;
        }

        public GeneratedMessageLite.Builder m(GeneratedMessageLite message)
        {
            return mergeFrom((TypeArgument)message);
        }

        /**
         * Like buildPartial, but a result that fails g() is not returned; the exception from
         * AbstractMessageLite.Builder.j is thrown instead.
         */
        public TypeArgument build()
        {
            TypeArgument typeargument = buildPartial();
            if (!typeargument.g())
                throw AbstractMessageLite.Builder.j(typeargument);
            else
                return typeargument;
        }

        /**
         * Copies every scalar field whether set or not, but passes on only the presence bits that
         * were set; for example, builder bits 1|4|32 give message bits 5. The lists are frozen and
         * their ownership bits cleared, so message and builder share one unmodifiable list, and a
         * later builder change copies it first.
         */
        public TypeArgument buildPartial()
        {
            TypeArgument typeargument = new TypeArgument(this);
            int i = bitField0_;
            int j = 0;
            if ((i & 1) == 1)
                j |= 1;
            typeargument.nameId_ = nameId;
            if ((i & 2) == 2)
                j |= 2;
            typeargument.typeId_ = typeId_;
            if ((i & 4) == 4)
                j |= 4;
            typeargument.projection_ = projection_;
            if ((i & 8) == 8)
                j |= 8;
            typeargument.outerType_ = outerType_;
            if ((i & 0x10) == 16)
                j |= 0x10;
            typeargument.typeParameterId_ = typeParameterId_;
            if ((32 & bitField0_) == 32)
            {
                arguments_ = Collections.unmodifiableList(arguments_);
                bitField0_ = -33 & bitField0_;
            }
            typeargument.arguments_ = arguments_;
            if ((64 & bitField0_) == 64)
            {
                otherArguments_ = Collections.unmodifiableList(otherArguments_);
                bitField0_ = -65 & bitField0_;
            }
            typeargument.otherArguments_ = otherArguments_;
            typeargument.bitField0_ = j;
            return typeargument;
        }

        /**
         * Builds a partial message and merges it into a new builder; as a side effect, this
         * builder's lists are frozen.
         */
        public Builder clone()
        {
            return create().mergeFrom(buildPartial());
        }

        /**
         * Merging the default instance changes nothing. Present scalar fields overwrite, outerType
         * is merged and list elements are appended. An empty list in this builder simply adopts
         * the other message's list and clears its ownership bit, so a later addition copies it
         * first.
         */
        public Builder mergeFrom(TypeArgument typeargument)
        {
            if (typeargument == TypeArgument.getDefaultInstance())
                return this;
            if (typeargument.hasNameId())
                setNameId(typeargument.getNameId());
            if (typeargument.hasTypeId())
                setTypeId(typeargument.getTypeId());
            if (typeargument.hasProjection())
                setProjection(typeargument.getProjection());
            if (typeargument.hasOuterType())
                mergeOuterType(typeargument.getOuterType());
            if (typeargument.hasTypeParameterId())
                setTypeParameterId(typeargument.getTypeParameterId());
            if (!typeargument.arguments_.isEmpty())
            {
                if (arguments_.isEmpty())
                {
                    arguments_ = typeargument.arguments_;
                    bitField0_ = -33 & bitField0_;
                } else
                {
                    ensureArgumentsIsMutable();
                    arguments_.addAll(typeargument.arguments_);
                }
            }
            if (!typeargument.otherArguments_.isEmpty())
            {
                if (otherArguments_.isEmpty())
                {
                    otherArguments_ = typeargument.otherArguments_;
                    bitField0_ = -65 & bitField0_;
                } else
                {
                    ensureOtherArgumentsIsMutable();
                    otherArguments_.addAll(typeargument.otherArguments_);
                }
            }
            n(k().d(typeargument.unknownFields));
            return this;
        }

        /**
         * Parses one message from input and merges it in. On failure, the partial message taken
         * from the exception is merged in finally before the exception propagates.
         */
        public Builder D(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException
        {
            TypeArgument typeargument = null;
            TypeArgument typeargument1;
            try
            {
                typeargument1 = (TypeArgument)TypeArgument.PARSER.b(input, extensionRegistry);
            }
            catch (InvalidProtocolBufferException invalidprotocolbufferexception)
            {
                // Keep whatever was parsed before the failure.
                typeargument = (TypeArgument)invalidprotocolbufferexception.a();
                throw invalidprotocolbufferexception;
            }
            finally
            {
                if (typeargument != null)
                    mergeFrom(typeargument);
            }
            if (typeargument1 != null)
                mergeFrom(typeargument1);
            return this;
        }

        /**
         * An existing non-default outerType is merged field by field with the new one; otherwise
         * the new value replaces it. The presence bit is set in both cases.
         */
        public Builder mergeOuterType(TypeMessage outerType)
        {
            if ((8 & bitField0_) == 8 && outerType_ != TypeMessage.getDefaultInstance())
                outerType_ = TypeMessage.newBuilder(outerType_).mergeFrom(outerType).buildPartial();
            else
                outerType_ = outerType;
            bitField0_ = 8 | bitField0_;
            return this;
        }

        /**
         * Null is rejected with NullPointerException before any state changes.
         */
        public Builder setProjection(Projection projection)
        {
            if (projection == null)
            {
                throw new NullPointerException();
            } else
            {
                bitField0_ = 4 | bitField0_;
                projection_ = projection;
                return this;
            }
        }

        /**
         * Uses the same defaults as initFields; the three int fields keep Java's default of 0.
         */
        private Builder()
        {
            projection_ = Projection.TRUE;
            outerType_ = TypeMessage.getDefaultInstance();
            arguments_ = Collections.EMPTY_LIST;
            otherArguments_ = Collections.EMPTY_LIST;
            maybeForceBuilderInitialization();
        }

        private static Builder create()
        {
            return new Builder();
        }
    }

}
