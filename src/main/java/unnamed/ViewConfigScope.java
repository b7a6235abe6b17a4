/*
 * A density scope that also gives view settings and a content measuring call.
 */
package unnamed;

public interface ViewConfigScope extends DensityScope {

    ViewSettings getViewConfiguration();

    Object measureContent(MeasureBlock p0, ResumeHandle p1);
}
