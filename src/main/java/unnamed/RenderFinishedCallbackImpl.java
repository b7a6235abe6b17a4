package unnamed;

import com.mapbox.maps.NativeObserver;
import com.mapbox.maps.RenderFrameFinished;
import com.mapbox.maps.RenderFrameFinishedCallback;

public final class RenderFinishedCallbackImpl implements RenderFrameFinishedCallback {
    private final zk8 owner;

    public RenderFinishedCallbackImpl(zk8 owner) {
        this.owner = owner;
    }

    @Override // com.mapbox.maps.RenderFrameFinishedCallback
    public final void run(RenderFrameFinished finished) {
        // Every finished-frame event is forwarded to NativeObserver.j with the owner as the first
        // argument.
        NativeObserver.j(owner, finished);
    }
}
