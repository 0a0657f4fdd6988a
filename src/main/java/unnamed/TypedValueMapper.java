package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;

import cn.cynetec.xmsfnotichannel.hook.xposed.Reflect;
import cn.cynetec.xmsfnotichannel.ui.screen.safemode.SafeModeActivity;

import java.lang.invoke.VarHandle;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * One function object serves many call sites, and the byte passed to the constructor picks the
 * branch that apply runs.
 */
public final class TypedValueMapper implements ModifierFactory {
    public final byte kind;

    public TypedValueMapper(byte b) {
        this.kind = b;
    }

    @Override
    public final Object apply(Object obj) {
        byte b = this.kind;
        // A kind code outside 0 to 28 falls through to the default branch, which decodes a
        // two-element list into a Node.
        switch (b) {
            case 0: {
                Anchor anchor = (Anchor) obj;
                // Branches 0 to 4 change the Anchor only while it is active, so calling one on an
                // inactive anchor does nothing.
                if (anchor.isActive()) { anchor.deactivate(); } return l02.a;
            }
            case 1: {
                Anchor anchor = (Anchor) obj;
                if (anchor.isActive()) { anchor.setSelecting(false); } return l02.a;
            }
            case 2: {
                Anchor anchor = (Anchor) obj;
                if (anchor.isActive()) { anchor.setSelecting(false); } return l02.a;
            }
            case 3: {
                Anchor anchor = (Anchor) obj;
                if (anchor.isActive()) { anchor.setShowing(false); } return l02.a;
            }
            case 4: {
                Anchor anchor = (Anchor) obj;
                if (anchor.isActive()) { anchor.setShowing(false); } return l02.a;
            }
            case 5:
                Flagged flagged = (Flagged) obj;
                flagged.getClass();
                // This returns the inverse of isSet, so it yields true only when the flag is
                // clear.
                return !flagged.isSet();
            case 6: {
                ModifierPool pool = (ModifierPool) obj;
                return l02.a;
            } case 7: {
                Receiver receiver = (Receiver) obj;
                return l02.a;
            } case 8:
                Holder holder = (Holder) obj;
                if (holder.isAttachedToWindow()) { holder.refresh(); } return l02.a;
            case 9: {
                Context context = (Context) obj;
                // This queries activities that accept a PROCESS_TEXT intent for plain text, with
                // no extra query flags.
                List<ResolveInfo> infos = context.getPackageManager().queryIntentActivities(
                        new Intent().setAction("android.intent.action.PROCESS_TEXT").setType("text/plain"), 0);
                // The list is sized to the query result because filtering can only drop entries,
                // never add them.
                ArrayList<ResolveInfo> result = new ArrayList<>(infos.size());
                int count = infos.size();
                for (int i = 0; i < count; i++) {
                    ResolveInfo info = infos.get(i);
                    // Activities of other apps are kept only if they are exported and their permission is held
                    if (!context.getPackageName().equals(info.activityInfo.packageName)) {
                        ActivityInfo activityInfo = info.activityInfo;
                        if (!activityInfo.exported) {
                            continue;
                        }
                        String permission = activityInfo.permission;
                        // Zero is PackageManager.PERMISSION_GRANTED, so any other result means
                        // this app lacks the required permission.
                        if (permission != null && context.checkSelfPermission(permission) != 0) {
                            continue;
                        }
                    }
                    result.add(info);
                }
                return result;
            }
            case 10: {
                KeyframeSpec spec = (KeyframeSpec) obj;
                spec.getClass();
                // The keyframe at 800 sits halfway through the 1600 duration, and the last one
                // lands exactly at the end.
                spec.duration = 1600;
                lb easing = Easings.standard;
                Keyframe first = new Keyframe();
                first.value = 120.0F;
                first.easing = easing;
                KeyframeMap keyframes = spec.keyframes;
                // The easing is set both before and after each put, and both times it is the same
                // standard easing.
                keyframes.put(800, first);
                first.easing = easing;
                Keyframe last = new Keyframe();
                last.value = 30.0F;
                last.easing = easing;
                keyframes.put(1600, last);
                last.easing = easing;
                return l02.a;
            }
            case 11: {
                Rectangle rectangle = (Rectangle) obj;
                rectangle.getClass();
                Mode mode = Mode.STANDARD;
                Bounds bounds = BoundsDefaults.shared;
                PropertyRef ref = PropertyTable.refs[1];
                bounds.getClass();
                // Only the shared default bounds and the STANDARD mode reach the rectangle, and
                // the looked-up property ref is never used.
                rectangle.assign(bounds, mode);
                return l02.a;
            }
            case 12:
                return Reflect.of(obj);
            case 13:
                ModifierPool pool = (ModifierPool) obj;
                return l02.a;
            case 14: {
                ((String) obj).getClass();
                // The state field is read but not used, and the same String is returned.
                int state = SafeModeActivity.state; return (String) obj;
            }
            case 15: { String s = (String) obj; s.getClass(); int state = SafeModeActivity.state; return l02.a; } case 16: {
                ((Boolean) obj).getClass();
                int state = SafeModeActivity.state;
                return l02.a;
            }
            case 17:
                Map map = (Map) obj;
                return new MapWrapper(map);
            case 18:
                return obj;
            case 19: {
                obj.getClass();
                List nodes = (List) obj;
                // The list must hold at least four elements, or these get calls throw
                // IndexOutOfBoundsException.
                Object rawFirst = nodes.get(0);
                Codec valueCodec = Codecs.value;
                // Each of the four slots becomes null when the raw element is null or equals
                // false, and any other element is decoded with the value codec.
                Value firstValue = Levite.equal(rawFirst, false) || rawFirst == null ? null : (Value) ((ModifierFactory) valueCodec.decoder).apply(rawFirst);
                Object rawSecond = nodes.get(1);
                Value secondValue = Levite.equal(rawSecond, false) || rawSecond == null ? null : (Value) ((ModifierFactory) valueCodec.decoder).apply(rawSecond);
                Object rawThird = nodes.get(2);
                Value thirdValue = Levite.equal(rawThird, false) || rawThird == null ? null : (Value) ((ModifierFactory) valueCodec.decoder).apply(rawThird);
                Object rawFourth = nodes.get(3);
                Value fourthValue = !Levite.equal(rawFourth, false) && rawFourth != null ? (Value) ((ModifierFactory) valueCodec.decoder).apply(rawFourth) : null;
                Quad quad = new Quad();
                quad.first = firstValue;
                quad.second = secondValue;
                quad.third = thirdValue;
                quad.fourth = fourthValue;
                // The fence orders the field stores before the Quad is published, so another
                // thread that sees the reference also sees its fields.
                VarHandle.storeStoreFence();
                return quad;
            }
            case 20: {
                obj.getClass();
                List pairs = (List) obj;
                Object rawEntries = pairs.get(1);
                Codec listCodec = Codecs.list;
                // The entries come from index 1 and the text from index 0, which is the reverse of
                // the constructor's argument order.
                List entries = Levite.equal(rawEntries, false) || rawEntries == null ? null : (List) ((ModifierFactory) listCodec.decoder).apply(rawEntries);
                Object rawText = pairs.get(0);
                String text = rawText != null ? (String) rawText : null;
                // A null text at index 0 fails here with a NullPointerException, while null
                // entries are allowed through.
                text.getClass();
                return new Entries(entries, text);
            }
            case 21:
                obj.getClass();
                Object valueRect = new IntValue(((Integer) obj).intValue());
                return valueRect;
            case 22: {
                obj.getClass();
                List convert = (List) obj;
                float first = ((Number) convert.get(0)).floatValue();
                float second = ((Number) convert.get(1)).floatValue();
                return new FloatPair(first, second);
            }
            case 23: {
                obj.getClass();
                List list = (List) obj;
                Object companion = Range.companion;
                Object start = list.get(0);
                PropertySpec[] properties = Timestamp.properties;
                Converter converter = Codecs.timestamp;
                // When start is null, or equals false while no converter exists, startTime is null
                // and the getClass call below throws.
                Timestamp startTime = Levite.equal(start, false) && converter == null || start == null ? null : (Timestamp) converter.decoder.apply(start);
                startTime.getClass();
                long min = startTime.value;
                Object end = list.get(1);
                // This end check mirrors the start check in negated form, so both ends reject the
                // same inputs.
                Timestamp endTime = (!Levite.equal(end, false) || converter != null) && end != null ? (Timestamp) converter.decoder.apply(end) : null;
                endTime.getClass();
                long max = endTime.value;
                return new Range(min, max);
            }
            case 24: {
                Object companion = Count.companion;
                obj.getClass();
                Object count = new Count(((Integer) obj).intValue());
                return count;
            }
            case 25: {
                Object boxed = obj;
                boxed.getClass();
                float freq = ((Float) boxed).floatValue();
                Fraction scratchPad = new Fraction();
                scratchPad.rank = freq;
                VarHandle.storeStoreFence();
                return scratchPad;
            }
            case 26: {
                obj.getClass();
                List range = (List) obj;
                Object rawStart = range.get(0);
                Integer start = rawStart != null ? (Integer) rawStart : null;
                start.getClass();
                int startValue = start.intValue();
                Object rawEnd = range.get(1);
                Integer end = rawEnd != null ? (Integer) rawEnd : null;
                end.getClass();
                // Both ints are packed into one value before the factory builds the result, and
                // either element being null throws first.
                return Factory.create(Ints.pack(startValue, end.intValue()));
            }
            case 27: {
                obj.getClass();
                List pair = (List) obj;
                Object companion = Interval.companion;
                Object start = pair.get(0);
                int flags = Cursor.flags;
                Converter cursorConverter = Codecs.cursor;
                // Both bounds must decode to non-null values, because null fails on the getClass
                // checks that follow.
                Cursor partner = Levite.equal(start, false) && cursorConverter == null || start == null ? null : (Cursor) cursorConverter.decoder.apply(start);
                partner.getClass();
                long min = partner.position;
                Object end = pair.get(1);
                Converter offsetConverter = Codecs.offset;
                Offset offset = Levite.equal(end, false) && offsetConverter == null || end == null ? null : (Offset) offsetConverter.decoder.apply(end);
                offset.getClass();
                long endValue = offset.value;
                Object rawScore = pair.get(2);
                Float score = rawScore != null ? (Float) rawScore : null;
                score.getClass();
                // The score at index 2 must be a boxed Float, and any other type fails the cast.
                return new Interval(min, endValue, score.floatValue());
            }
            case 28:
                obj.getClass();
                return Percent.of(((Integer) obj).intValue());
            default: {
                obj.getClass();
                List seq = (List) obj;
                Object rawText = seq.get(0);
                String text = rawText != null ? (String) rawText : null;
                text.getClass();
                Object rawQuad = seq.get(1);
                Codec quadCodec = Codecs.quad;
                // A null text throws, but a missing or false quad is allowed and leaves node.quad
                // null.
                Quad quad = !Levite.equal(rawQuad, false) && rawQuad != null ? (Quad) ((ModifierFactory) quadCodec.decoder).apply(rawQuad) : null;
                Node node = new Node();
                node.text = text;
                node.quad = quad;
                VarHandle.storeStoreFence();
                return node;
            }
        }
    }
}
