/*
 * A single Callback2 implementation whose behaviour is fixed by the kind byte given at
 * construction. invoke casts its argument to the type that kind expects and returns a computed
 * value, the argument itself or Unit. Several kinds only perform the cast, so a wrong argument
 * type still throws ClassCastException, while null passes those casts.
 */
package unnamed;

import android.content.Context;
import android.content.ContextWrapper;
import android.view.View;

import java.util.Map;

public final class LambdaDispatcher implements Callback2 {
    public final byte kind;

    public LambdaDispatcher(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj) {
        Object profile;
        switch (kind) {
            case 28:
                // Kind 28 uses integer division, which truncates toward zero: 13 gives 2 and -7
                // gives -1.
                return Integer.valueOf(((Integer) obj).intValue() / 6);
            case 27:
                Dispatch.setIndex((Node) obj, 0);
                return Unit.INSTANCE;
            case 26: {
                LocalScope scope = (LocalScope) obj;
                LocalKey contextKey = AndroidLocals.context;
                scope.getClass();
                // Kind 26 reads the context local and returns TvProfile when the device reports
                // the leanback (TV) feature, otherwise DefaultProfile.
                if (!((Context) CommonUtils.readLocal(scope, contextKey)).getPackageManager()
                        .hasSystemFeature("android.software.leanback")) {
                    DeviceProfiles.INSTANCE.getClass();
                    profile = DefaultProfile.INSTANCE;
                } else {
                    profile = TvProfile.INSTANCE;
                }
                return profile;
            }
            // Any kind not listed below ends up here and returns a slide transition spec combined
            // with a fade-in through plus.
            default: {
                ((TransitionScope) obj).getClass();
                OffsetProvider offsetProvider = new OffsetProvider((byte) 4);
                ValueConverter converter = TransitionFactory.defaultConverter;
                Map thresholds = VisibilityThresholds.thresholds;
                SpringParams spring = CommonUtils.spring(0.0f, 400.0f, new PackedOffset(4294967297L), 1);
                OffsetAdapter slideOffset = new OffsetAdapter(offsetProvider, (byte) 0);
                return new EnterAnimation(new TransitionSpecs(null, new SlideSpec(slideOffset, spring),
                        null, null, null, 125)).plus(TransitionFactory.fadeIn(null, 3));
            }
            case 25: {
                CollectorScope scope = (CollectorScope) obj;
                // Kinds 1, 2, 13, 15, 16, 17, 21, 24 and 25 only cast their argument and return
                // Unit.
                return Unit.INSTANCE;
            }
            case 24: {
                CollectorScope scope = (CollectorScope) obj;
                return Unit.INSTANCE;
            }
            case 23:
                ((Releasable) obj).release();
                return Unit.INSTANCE;
            case 22:
                Long value = (Long) obj;
                // Kind 22 returns the same Long, and the unboxing call makes a null argument throw
                // NullPointerException.
                value.longValue();
                return value;
            case 21: {
                StateScope scope = (StateScope) obj;
                return Unit.INSTANCE;
            }
            case 20:
                ((UiNode) obj).invalidateMeasurements();
                return Unit.INSTANCE;
            case 19: {
                UiNode node = (UiNode) obj;
                node.getClass();
                node.invalidateMeasurements();
                return Unit.INSTANCE;
            }
            case 18:
                // Kind 18 is true for any annotation that is not a ParagraphSpan.
                return !((StyleAnnotation) obj instanceof ParagraphSpan);
            case 17: {
                View view = (View) obj;
                return Unit.INSTANCE;
            }
            case 16: {
                CollectorScope scope = (CollectorScope) obj;
                return Unit.INSTANCE;
            }
            case 15: {
                Node node = (Node) obj;
                return Unit.INSTANCE;
            }
            case 14: {
                HostView hostView = (HostView) obj;
                // Kind 14 posts a kind-4 UiRunnable over the view's callbacks. View.getHandler
                // returns null when the view is not attached, so the view must be attached.
                hostView.getHandler().post(new UiRunnable(hostView.callbacks, (byte) 4));
                return Unit.INSTANCE;
            }
            case 13: {
                CollectorScope scope = (CollectorScope) obj;
                return Unit.INSTANCE;
            }
            case 12:
                ((Long) obj).getClass();
                return Unit.INSTANCE;
            case 11: {
                Node node = (Node) obj;
                PropertyRef[] properties = Dispatch.delegatedProperties;
                // Kinds 11 and 9 set a property on the node to Unit: markerProperty here and
                // flagProperty for kind 9.
                node.set(NodeProperties.markerProperty, Unit.INSTANCE);
                return Unit.INSTANCE;
            }
            case 10:
                ((Long) obj).getClass();
                return Unit.INSTANCE;
            case 9: {
                Node node = (Node) obj;
                PropertyRef[] properties = Dispatch.delegatedProperties;
                node.set(NodeProperties.flagProperty, Unit.INSTANCE);
                return Unit.INSTANCE;
            }
            case 8:
                return EntryMapper.map((SourceEntry) obj);
            case 7: {
                LocalScope scope = (LocalScope) obj;
                LocalKey configurationKey = AndroidLocals.configuration;
                scope.getClass();
                CommonUtils.readLocal(scope, configurationKey);
                // Kind 7 reads the configuration local and discards its value, then returns the
                // Resources of the context local.
                return ((Context) CommonUtils.readLocal(scope, AndroidLocals.context)).getResources();
            }
            case 6:
                return (StoredValue) obj;
            case 5:
                return EntryMapper.map((SourceEntry) obj);
            case 4: {
                StateReader reader = (StateReader) obj;
                // Kind 4 returns TRUE for any reader.
                return Boolean.TRUE;
            }
            case 3: {
                Context context = (Context) obj;
                context.getClass();
                // Kind 3 unwraps one ContextWrapper level, returns null for a context that is not
                // a wrapper, and throws on null.
                return !(context instanceof ContextWrapper) ? null
                        : ((ContextWrapper) context).getBaseContext();
            }
            case 2: {
                Node node = (Node) obj;
                return Unit.INSTANCE;
            }
            case 1: {
                Node node = (Node) obj;
                return Unit.INSTANCE;
            }
            case 0: {
                LayerInfo layer = (LayerInfo) obj;
                // Kind 0 is true when there is no layer or when its type is anything other than 2.
                return layer == null || layer.type != 2;
            }
        }
    }
}
