/*
 * Parses a transform object from animation JSON into a ShapeTransform. Each recognised short key
 * is routed to the matching keyframe parser and unknown keys are skipped. The collected values
 * then go through emptiness checks that set identity values to null: zero anchor or position, a
 * scale of 1,1, and zero rotation or skew. Rotation values also get a guaranteed first keyframe
 * right after parsing, while opacity values are passed through without any emptiness check.
 */
package unnamed;

import android.graphics.PointF;

import java.io.EOFException;

public abstract class ShapeTransformParser {

    /**
     * Order matters: selectName returns the index in this list, so "a" is 0 and "ry" is 11,
     * matching the case numbers in parseShapeTransform.
     */
    private static final JsonReader.Options PROPERTY_NAMES_OPTIONS = JsonReader.Options.of(
            "a", "p", "s", "rz", "r", "o", "so", "eo", "sk", "sa", "rx", "ry");
    private static final JsonReader.Options KEYFRAME_KEY_OPTIONS = JsonReader.Options.of("k");

    /**
     * Gives a rotation a usable first keyframe. An empty list gets one holding 0 from frame 0 to
     * the composition's end frame, a first keyframe with a null start value is replaced by the
     * same keyframe, and other lists are left as they are.
     */
    private static void ensureInitialKeyframe(AnimatableFloatValue animatableFloatValue, LottieComposition composition) {
        Float zero = 0f;
        if (animatableFloatValue.getKeyframes().isEmpty()) {
            animatableFloatValue.getKeyframes().add(new Keyframe(composition, zero, zero, null, 0f, Float.valueOf(composition.getEndFrame())));
        } else if (((Keyframe) animatableFloatValue.getKeyframes().get(0)).startValue == null) {
            animatableFloatValue.getKeyframes().set(0, new Keyframe(composition, zero, zero, null, 0f, Float.valueOf(composition.getEndFrame())));
        }
    }

    private static boolean isEmptyPosition(AnimatablePosition animatablePosition) {
        // A null position counts as empty, as does a static one whose first keyframe starts at
        // 0,0.
        return animatablePosition == null || (animatablePosition.isStatic()
                && ((PointF) ((Keyframe) animatablePosition.getKeyframes().get(0)).startValue).equals(0f, 0f));
    }

    private static boolean isEmptySplitPosition(AnimatableSplitPosition animatableSplitPosition) {
        // A SplitPositionValue is never treated as empty, whatever its values.
        return animatableSplitPosition == null ||
                (!(animatableSplitPosition instanceof SplitPositionValue) && animatableSplitPosition.isStatic() &&
                ((PointF) ((Keyframe) animatableSplitPosition.getKeyframes().get(0)).startValue).equals(0f, 0f));
    }

    private static boolean isEmptyRotation (AnimatableFloatValue animatableFloatValue) {
        return animatableFloatValue == null || (animatableFloatValue.isStatic() &&
                ((Float) ((Keyframe) animatableFloatValue.getKeyframes().get(0)).startValue).floatValue() == 0f);
    }

    private static boolean isEmptyScale (AnimatableScaleValue animatableScaleValue) {
        // Identity for scale is 1,1, not 0,0, since a unit scale leaves the shape unchanged.
        return animatableScaleValue == null || (animatableScaleValue.isStatic() &&
                ((ScaleXY) ((Keyframe) animatableScaleValue.getKeyframes().get(0)).startValue).equals(1f, 1f));
    }

    private static boolean isEmptyRoundness (AnimatableFloatValue animatableFloatValue) {
        return animatableFloatValue == null || (animatableFloatValue.isStatic() &&
                ((Float) ((Keyframe) animatableFloatValue.getKeyframes().get(0)).startValue).floatValue() == 0f);
    }

    private static boolean isEmptySkew (AnimatableFloatValue animatableFloatValue) {
        return animatableFloatValue == null || (animatableFloatValue.isStatic() &&
                ((Float) ((Keyframe) animatableFloatValue.getKeyframes().get(0)).startValue).floatValue() == 0f);
    }

    public static ShapeTransform parseShapeTransform(JsonReader jsonReader, LottieComposition composition)
            throws EOFException, JsonDataException {
        // When the reader sits at an object start, that object is opened and closed here.
        // Otherwise names are read from the object already open until its end, and closing it is
        // left to the caller.
        boolean isNamed = jsonReader.peek() == JsonReader.Token.BEGIN_OBJECT;
        if (isNamed) {
            jsonReader.beginObject();
        }
        AnimatablePosition animatableAnchorPoint = null;
        AnimatableSplitPosition animatablePosition = null;
        AnimatableFloatValue animatableRotation = null;
        AnimatableScaleValue animatableScale = null;
        AnimatableFloatValue animatableSkew = null;
        AnimatableFloatValue animatableSkewAngle = null;
        AnimatableFloatValue animatableRotationX = null;
        AnimatableFloatValue animatableRotationY = null;
        AnimatableFloatValue animatableRotationZ = null;
        AnimatableIntegerValue animatableOpacity = null;
        AnimatableFloatValue animatableStartOpacity = null;
        AnimatableFloatValue animatableEndOpacity = null;
        while (jsonReader.hasNext()) {
            switch (jsonReader.selectName(PROPERTY_NAMES_OPTIONS)) {
                case 0:
                    // The anchor is wrapped in an object whose "k" entry holds the keyframes;
                    // other entries inside it are skipped.
                    jsonReader.beginObject();
                    while (jsonReader.hasNext()) {
                        switch (jsonReader.selectName(KEYFRAME_KEY_OPTIONS)) {
                            case 0:
                                animatableAnchorPoint = PositionParser.parse(jsonReader, composition);
                                break;
                            default:
                                jsonReader.skipName();
                                jsonReader.skipValue();
                                break;
                        }
                    }
                    jsonReader.endObject();
                    break;
                case 1:
                    animatablePosition = PositionParser.parseSplitPosition(jsonReader, composition);
                    break;
                case 2:
                    animatableScale = KeyframeParsers.parseScale(jsonReader, composition);
                    break;
                case 3:
                    // Key "rz" and key "r" fill different fields, rotationZ and rotation, though
                    // both are parsed the same way.
                    animatableRotationZ = KeyframeParsers.parseFloat(jsonReader, composition, false);
                    // Runs immediately so the list holds a keyframe with a start value before
                    // isEmptyRotation reads get(0) below.
                    ensureInitialKeyframe(animatableRotationZ, composition);
                    break;
                case 4:
                    animatableRotation = KeyframeParsers.parseFloat(jsonReader, composition, false);
                    ensureInitialKeyframe(animatableRotation, composition);
                    break;
                case 5:
                    animatableOpacity = KeyframeParsers.parseInteger(jsonReader, composition);
                    break;
                case 6:
                    animatableStartOpacity = KeyframeParsers.parseFloat(jsonReader, composition, false);
                    break;
                case 7:
                    animatableEndOpacity = KeyframeParsers.parseFloat(jsonReader, composition, false);
                    break;
                case 8:
                    animatableSkew = KeyframeParsers.parseFloat(jsonReader, composition, false);
                    break;
                case 9:
                    animatableSkewAngle = KeyframeParsers.parseFloat(jsonReader, composition, false);
                    break;
                case 10:
                    animatableRotationX = KeyframeParsers.parseFloat(jsonReader, composition, false);
                    ensureInitialKeyframe(animatableRotationX, composition);
                    break;
                case 11:
                    animatableRotationY = KeyframeParsers.parseFloat(jsonReader, composition, false);
                    ensureInitialKeyframe(animatableRotationY, composition);
                    break;
                default:
                    // Unknown keys have both name and value consumed, keeping the reader
                    // positioned at the next property.
                    jsonReader.skipName();
                    jsonReader.skipValue();
                    break;
            }
        }
        if (isNamed) {
            jsonReader.endObject();
        }
        // Emptiness checks run only after the whole object is read, since keys may arrive in any
        // order.
        if (isEmptyPosition(animatableAnchorPoint)) {
            animatableAnchorPoint = null;
        }
        if (isEmptySplitPosition(animatablePosition)) {
            animatablePosition = null;
        }
        if (isEmptyScale(animatableScale)) {
            animatableScale = null;
        }
        if (isEmptyRotation(animatableRotation)) {
            animatableRotation = null;
        }
        if (isEmptySkew(animatableSkew)) {
            animatableSkew = null;
        }
        // The skew angle uses the same zero test as skew and rotation.
        if (isEmptyRoundness(animatableSkewAngle)) {
            animatableSkewAngle = null;
        }
        if (isEmptyRotation(animatableRotationX)) {
            animatableRotationX = null;
        }
        if (isEmptyRotation(animatableRotationY)) {
            animatableRotationY = null;
        }
        if (isEmptyRotation(animatableRotationZ)) {
            animatableRotationZ = null;
        }
        // Any of the arguments may be null here, either because its key was absent or because it
        // was dropped as an identity value.
        return new ShapeTransform(animatableAnchorPoint, animatablePosition, animatableScale, animatableRotation, animatableOpacity, animatableStartOpacity, animatableEndOpacity, animatableSkew, animatableSkewAngle, animatableRotationX, animatableRotationY, animatableRotationZ);
    }
}
