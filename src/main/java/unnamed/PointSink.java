/*
 * Receives timed values as Mapbox Points and sends each one first to the target from i(), when
 * there is one, and then always to the listener.
 */
package unnamed;

import com.mapbox.geojson.Point;

public final class PointSink extends ph9 {
    private final ik8 listener;

    public PointSink(ik8 listener) {
        super(cg3.a.d());
        this.listener = listener;
    }

    @Override
    public void p(float time, Object value) {
        dispatchPoint(time, (Point) value);
    }

    public void dispatchPoint(float time, Point point) {
        zz6 target = i();
        if (target != null) {
            target.j(point);
        }
        this.listener.a(point);
    }
}
