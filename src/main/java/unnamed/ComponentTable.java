package unnamed;

import java.util.ArrayList;
import java.util.List;
import kotlin.collections.CollectionsKt;

/**
 * Holds fixed numeric tables that are built once, in the constructor, and appended to in a fixed
 * order. Rows and components are never removed, so list positions stay stable after construction.
 */
public final class ComponentTable {
    /**
     * Not final, unlike the lists below, so the reference itself can be swapped later; anyone
     * holding the old list keeps the old contents.
     */
    private List extras = new ArrayList<>();
    /**
     * Receives the twelve CustomComponent entries from fillComponents, in the order they are
     * listed there.
     */
    private List cache = new ArrayList<>();

    /**
     * Length of every row built in fillRows. The rows write to indices 0 through 11, so this must
     * stay at least 12 or the last sets fall outside the vector.
     */
    private final int dimension = 12;
    private final List males = new ArrayList<>();
    /**
     * Holds the 121 rows from fillRows, appended in loop order, so the element at position i is
     * row i.
     */
    private final List females = new ArrayList<>();
    private final List buffers = new ArrayList<>();

    /**
     * The steps run in this order, and each one appends to fields rather than resetting them.
     * Calling any of them a second time would add a second copy of its entries after the first.
     */
    public ComponentTable() {
        initComponents();
        fillComponents();
        fillRows();
        fillTables();
        populate();
    }

    // Builds 121 rows of 12 weights each; the last weight of every row is 0.1.
    private final void fillRows() {
        // The bound of 121 must match the case labels 0 through 120. Raising it without adding
        // cases sends the extra indices to the default branch, which leaves those vectors as
        // createVector made them but still appends them.
        for (int i = 0; i < 121; i++) {
            // This is the same shared INSTANCE on every pass, so looking it up inside the loop
            // changes nothing per row.
            MathFunctions factory = MathFunctions.INSTANCE;

            // A fresh vector is created for each row, so no two rows share storage and later
            // changes to one row do not show in another.
            Distribution vector = factory.createVector(dimension);

            switch (i) {
                case 0:
                    // Row 0 as a worked sum: 0.1023 + 0.0001 + 0.1622 + 0.3265 + 0.0388 + 0.2341 +
                    // 0.0055 + 0.0001 + 0.0065 + 0.0162 + 0.0078 ≈ 0.9000. Adding the fixed 0.1 at
                    // index 11 gives a row total of about 1.0.
                    ArrayAccessors.setDouble(vector, 0, 0.10226115414008917);
                    ArrayAccessors.setDouble(vector, 1, 0.00012626260664182337);
                    ArrayAccessors.setDouble(vector, 2, 0.16216135803736323);
                    ArrayAccessors.setDouble(vector, 3, 0.32650200057387285);
                    ArrayAccessors.setDouble(vector, 4, 0.03877737361417896);
                    ArrayAccessors.setDouble(vector, 5, 0.2341387718948383);
                    ArrayAccessors.setDouble(vector, 6, 0.00551907059063578);
                    ArrayAccessors.setDouble(vector, 7, 6.268594006045702e-05);
                    ArrayAccessors.setDouble(vector, 8, 0.006506112094156379);
                    ArrayAccessors.setDouble(vector, 9, 0.01617057164923745);
                    ArrayAccessors.setDouble(vector, 10, 0.007774638858925566);
                    // Index 11 is 0.1 in every row. The eleven weights before it are chosen to add
                    // up to about 0.9, so each row totals about 1.0. Editing one weight without
                    // rebalancing the others breaks that total.
                    ArrayAccessors.setDouble(vector, 11, 0.1);
                    break;
                case 1:
                    // Rows 1 through 8 carry identical weights. They stay as separate entries so
                    // that row index and position in the list keep matching.
                    ArrayAccessors.setDouble(vector, 0, 0.025537567417758176);
                    ArrayAccessors.setDouble(vector, 1, 0.0021501536358338);
                    ArrayAccessors.setDouble(vector, 2, 0.7072606244125232);
                    ArrayAccessors.setDouble(vector, 3, 0.09947301951953565);
                    ArrayAccessors.setDouble(vector, 4, 0.0013212229968372336);
                    ArrayAccessors.setDouble(vector, 5, 0.03345124163907959);
                    ArrayAccessors.setDouble(vector, 6, 0.015502185690388269);
                    ArrayAccessors.setDouble(vector, 7, 0.002637029594717537);
                    ArrayAccessors.setDouble(vector, 8, 0.006537677181856634);
                    ArrayAccessors.setDouble(vector, 9, 7.128223869080634e-08);
                    ArrayAccessors.setDouble(vector, 10, 0.006129206629231354);
                    ArrayAccessors.setDouble(vector, 11, 0.1);
                    break;
                case 2:
                    ArrayAccessors.setDouble(vector, 0, 0.025537567417758176);
                    ArrayAccessors.setDouble(vector, 1, 0.0021501536358338);
                    ArrayAccessors.setDouble(vector, 2, 0.7072606244125232);
                    ArrayAccessors.setDouble(vector, 3, 0.09947301951953565);
                    ArrayAccessors.setDouble(vector, 4, 0.0013212229968372336);
                    ArrayAccessors.setDouble(vector, 5, 0.03345124163907959);
                    ArrayAccessors.setDouble(vector, 6, 0.015502185690388269);
                    ArrayAccessors.setDouble(vector, 7, 0.002637029594717537);
                    ArrayAccessors.setDouble(vector, 8, 0.006537677181856634);
                    ArrayAccessors.setDouble(vector, 9, 7.128223869080634e-08);
                    ArrayAccessors.setDouble(vector, 10, 0.006129206629231354);
                    ArrayAccessors.setDouble(vector, 11, 0.1);
                    break;
                case 3:
                    ArrayAccessors.setDouble(vector, 0, 0.025537567417758176);
                    ArrayAccessors.setDouble(vector, 1, 0.0021501536358338);
                    ArrayAccessors.setDouble(vector, 2, 0.7072606244125232);
                    ArrayAccessors.setDouble(vector, 3, 0.09947301951953565);
                    ArrayAccessors.setDouble(vector, 4, 0.0013212229968372336);
                    ArrayAccessors.setDouble(vector, 5, 0.03345124163907959);
                    ArrayAccessors.setDouble(vector, 6, 0.015502185690388269);
                    ArrayAccessors.setDouble(vector, 7, 0.002637029594717537);
                    ArrayAccessors.setDouble(vector, 8, 0.006537677181856634);
                    ArrayAccessors.setDouble(vector, 9, 7.128223869080634e-08);
                    ArrayAccessors.setDouble(vector, 10, 0.006129206629231354);
                    ArrayAccessors.setDouble(vector, 11, 0.1);
                    break;
                case 4:
                    ArrayAccessors.setDouble(vector, 0, 0.025537567417758176);
                    ArrayAccessors.setDouble(vector, 1, 0.0021501536358338);
                    ArrayAccessors.setDouble(vector, 2, 0.7072606244125232);
                    ArrayAccessors.setDouble(vector, 3, 0.09947301951953565);
                    ArrayAccessors.setDouble(vector, 4, 0.0013212229968372336);
                    ArrayAccessors.setDouble(vector, 5, 0.03345124163907959);
                    ArrayAccessors.setDouble(vector, 6, 0.015502185690388269);
                    ArrayAccessors.setDouble(vector, 7, 0.002637029594717537);
                    ArrayAccessors.setDouble(vector, 8, 0.006537677181856634);
                    ArrayAccessors.setDouble(vector, 9, 7.128223869080634e-08);
                    ArrayAccessors.setDouble(vector, 10, 0.006129206629231354);
                    ArrayAccessors.setDouble(vector, 11, 0.1);
                    break;
                case 5:
                    ArrayAccessors.setDouble(vector, 0, 0.025537567417758176);
                    ArrayAccessors.setDouble(vector, 1, 0.0021501536358338);
                    ArrayAccessors.setDouble(vector, 2, 0.7072606244125232);
                    ArrayAccessors.setDouble(vector, 3, 0.09947301951953565);
                    ArrayAccessors.setDouble(vector, 4, 0.0013212229968372336);
                    ArrayAccessors.setDouble(vector, 5, 0.03345124163907959);
                    ArrayAccessors.setDouble(vector, 6, 0.015502185690388269);
                    ArrayAccessors.setDouble(vector, 7, 0.002637029594717537);
                    ArrayAccessors.setDouble(vector, 8, 0.006537677181856634);
                    ArrayAccessors.setDouble(vector, 9, 7.128223869080634e-08);
                    ArrayAccessors.setDouble(vector, 10, 0.006129206629231354);
                    ArrayAccessors.setDouble(vector, 11, 0.1);
                    break;
                case 6:
                    ArrayAccessors.setDouble(vector, 0, 0.025537567417758176);
                    ArrayAccessors.setDouble(vector, 1, 0.0021501536358338);
                    ArrayAccessors.setDouble(vector, 2, 0.7072606244125232);
                    ArrayAccessors.setDouble(vector, 3, 0.09947301951953565);
                    ArrayAccessors.setDouble(vector, 4, 0.0013212229968372336);
                    ArrayAccessors.setDouble(vector, 5, 0.03345124163907959);
                    ArrayAccessors.setDouble(vector, 6, 0.015502185690388269);
                    ArrayAccessors.setDouble(vector, 7, 0.002637029594717537);
                    ArrayAccessors.setDouble(vector, 8, 0.006537677181856634);
                    ArrayAccessors.setDouble(vector, 9, 7.128223869080634e-08);
                    ArrayAccessors.setDouble(vector, 10, 0.006129206629231354);
                    ArrayAccessors.setDouble(vector, 11, 0.1);
                    break;
                case 7:
                    ArrayAccessors.setDouble(vector, 0, 0.025537567417758176);
                    ArrayAccessors.setDouble(vector, 1, 0.0021501536358338);
                    ArrayAccessors.setDouble(vector, 2, 0.7072606244125232);
                    ArrayAccessors.setDouble(vector, 3, 0.09947301951953565);
                    ArrayAccessors.setDouble(vector, 4, 0.0013212229968372336);
                    ArrayAccessors.setDouble(vector, 5, 0.03345124163907959);
                    ArrayAccessors.setDouble(vector, 6, 0.015502185690388269);
                    ArrayAccessors.setDouble(vector, 7, 0.002637029594717537);
                    ArrayAccessors.setDouble(vector, 8, 0.006537677181856634);
                    ArrayAccessors.setDouble(vector, 9, 7.128223869080634e-08);
                    ArrayAccessors.setDouble(vector, 10, 0.006129206629231354);
                    ArrayAccessors.setDouble(vector, 11, 0.1);
                    break;
                case 8:
                    ArrayAccessors.setDouble(vector, 0, 0.025537567417758176);
                    ArrayAccessors.setDouble(vector, 1, 0.0021501536358338);
                    ArrayAccessors.setDouble(vector, 2, 0.7072606244125232);
                    ArrayAccessors.setDouble(vector, 3, 0.09947301951953565);
                    ArrayAccessors.setDouble(vector, 4, 0.0013212229968372336);
                    ArrayAccessors.setDouble(vector, 5, 0.03345124163907959);
                    ArrayAccessors.setDouble(vector, 6, 0.015502185690388269);
                    ArrayAccessors.setDouble(vector, 7, 0.002637029594717537);
                    ArrayAccessors.setDouble(vector, 8, 0.006537677181856634);
                    ArrayAccessors.setDouble(vector, 9, 7.128223869080634e-08);
                    ArrayAccessors.setDouble(vector, 10, 0.006129206629231354);
                    ArrayAccessors.setDouble(vector, 11, 0.1);
                    break;
                case 9:
                    // Row 9 differs from rows 1–8 only by small shifts. Index 2 drops from about
                    // 0.7073 to 0.6999, and the others rise so the total stays near 1.0.
                    ArrayAccessors.setDouble(vector, 0, 0.026511590089305575);
                    ArrayAccessors.setDouble(vector, 1, 0.002232851845449346);
                    ArrayAccessors.setDouble(vector, 2, 0.6998560223881344);
                    ArrayAccessors.setDouble(vector, 3, 0.1032988933475163);
                    ArrayAccessors.setDouble(vector, 4, 0.0013720392417207329);
                    ArrayAccessors.setDouble(vector, 5, 0.034737827855964985);
                    ArrayAccessors.setDouble(vector, 6, 0.01609839289533324);
                    ArrayAccessors.setDouble(vector, 7, 0.002738451847977029);
                    ArrayAccessors.setDouble(vector, 8, 0.006789104006511131);
                    ArrayAccessors.setDouble(vector, 9, 7.402386325583264e-08);
                    ArrayAccessors.setDouble(vector, 10, 0.006364752458224131);
                    ArrayAccessors.setDouble(vector, 11, 0.1);
                    break;
                case 10:
                    // Rows 10 and 11 are identical to each other.
                    ArrayAccessors.setDouble(vector, 0, 0.02756102384440278);
                    ArrayAccessors.setDouble(vector, 1, 0.0023221659108826087);
                    ArrayAccessors.setDouble(vector, 2, 0.6918615191215141);
                    ArrayAccessors.setDouble(vector, 3, 0.10743082841643442);
                    ArrayAccessors.setDouble(vector, 4, 0.0014269207780561535);
                    ArrayAccessors.setDouble(vector, 5, 0.03612734097019758);
                    ArrayAccessors.setDouble(vector, 6, 0.01674229940813605);
                    ArrayAccessors.setDouble(vector, 7, 0.002847988166526347);
                    ArrayAccessors.setDouble(vector, 8, 0.007060644814990733);
                    ArrayAccessors.setDouble(vector, 9, 7.698481778606237e-08);
                    ArrayAccessors.setDouble(vector, 10, 0.0066191915840415885);
                    ArrayAccessors.setDouble(vector, 11, 0.1);
                    break;
                case 11:
                    ArrayAccessors.setDouble(vector, 0, 0.02756102384440278);
                    ArrayAccessors.setDouble(vector, 1, 0.0023221659108826087);
                    ArrayAccessors.setDouble(vector, 2, 0.6918615191215141);
                    ArrayAccessors.setDouble(vector, 3, 0.10743082841643442);
                    ArrayAccessors.setDouble(vector, 4, 0.0014269207780561535);
                    ArrayAccessors.setDouble(vector, 5, 0.03612734097019758);
                    ArrayAccessors.setDouble(vector, 6, 0.01674229940813605);
                    ArrayAccessors.setDouble(vector, 7, 0.002847988166526347);
                    ArrayAccessors.setDouble(vector, 8, 0.007060644814990733);
                    ArrayAccessors.setDouble(vector, 9, 7.698481778606237e-08);
                    ArrayAccessors.setDouble(vector, 10, 0.0066191915840415885);
                    ArrayAccessors.setDouble(vector, 11, 0.1);
                    break;
                case 12:
                    // From here on, weight moves gradually away from index 2 toward indices 3 and
                    // 5. By row 91, index 2 is below 0.0001 and index 5 is above 0.63.
                    ArrayAccessors.setDouble(vector, 0, 0.03551561506276652);
                    ArrayAccessors.setDouble(vector, 1, 0.001469872521055776);
                    ArrayAccessors.setDouble(vector, 2, 0.7033613354640913);
                    ArrayAccessors.setDouble(vector, 3, 0.08861753866285471);
                    ArrayAccessors.setDouble(vector, 4, 0.02513132021033534);
                    ArrayAccessors.setDouble(vector, 5, 0.024272207655135197);
                    ArrayAccessors.setDouble(vector, 6, 0.010649546910952342);
                    ArrayAccessors.setDouble(vector, 7, 0.0018028524905350117);
                    ArrayAccessors.setDouble(vector, 8, 0.004608468986720592);
                    ArrayAccessors.setDouble(vector, 9, 0.0003212804304323287);
                    ArrayAccessors.setDouble(vector, 10, 0.004249961605120867);
                    ArrayAccessors.setDouble(vector, 11, 0.1);
                    break;
                case 13:
                    ArrayAccessors.setDouble(vector, 0, 0.03750141433911441);
                    ArrayAccessors.setDouble(vector, 1, 0.0016354723569579383);
                    ArrayAccessors.setDouble(vector, 2, 0.6836046649975779);
                    ArrayAccessors.setDouble(vector, 3, 0.09860215024989323);
                    ArrayAccessors.setDouble(vector, 4, 0.027962984309530172);
                    ArrayAccessors.setDouble(vector, 5, 0.02700710429219559);
                    ArrayAccessors.setDouble(vector, 6, 0.01180651059993578);
                    ArrayAccessors.setDouble(vector, 7, 0.001994125560198944);
                    ArrayAccessors.setDouble(vector, 8, 0.005115421315377921);
                    ArrayAccessors.setDouble(vector, 9, 0.0003574810423120272);
                    ArrayAccessors.setDouble(vector, 10, 0.004412670936905966);
                    ArrayAccessors.setDouble(vector, 11, 0.1);
                    break;
                case 14:
                    ArrayAccessors.setDouble(vector, 0, 0.03854302744372071);
                    ArrayAccessors.setDouble(vector, 1, 0.0016828763264971434);
                    ArrayAccessors.setDouble(vector, 2, 0.6773877679924571);
                    ArrayAccessors.setDouble(vector, 3, 0.10146017463551252);
                    ArrayAccessors.setDouble(vector, 4, 0.028773505337862618);
                    ArrayAccessors.setDouble(vector, 5, 0.0277899189093602);
                    ArrayAccessors.setDouble(vector, 6, 0.012147213515914485);
                    ArrayAccessors.setDouble(vector, 7, 0.0020516685496776337);
                    ArrayAccessors.setDouble(vector, 8, 0.005263181268236827);
                    ArrayAccessors.setDouble(vector, 9, 0.00036784281165440477);
                    ArrayAccessors.setDouble(vector, 10, 0.004532823209105963);
                    ArrayAccessors.setDouble(vector, 11, 0.1);
                    break;
                case 15:
                    ArrayAccessors.setDouble(vector, 0, 0.03877370845669249);
                    ArrayAccessors.setDouble(vector, 1, 9.982857735612669e-05);
                    ArrayAccessors.setDouble(vector, 2, 0.680180827918525);
                    ArrayAccessors.setDouble(vector, 3, 0.10743976761118168);
                    ArrayAccessors.setDouble(vector, 4, 0.030312475115913427);
                    ArrayAccessors.setDouble(vector, 5, 0.029499747562337104);
                    ArrayAccessors.setDouble(vector, 6, 0.0054669618422491795);
                    ArrayAccessors.setDouble(vector, 7, 8.348094242291445e-05);
                    ArrayAccessors.setDouble(vector, 8, 0.004014092980749571);
                    ArrayAccessors.setDouble(vector, 9, 0.0003904792799451065);
                    ArrayAccessors.setDouble(vector, 10, 0.0037386297126274443);
                    ArrayAccessors.setDouble(vector, 11, 0.1);
                    break;
                case 16:
                    ArrayAccessors.setDouble(vector, 0, 0.037512880800366424);
                    ArrayAccessors.setDouble(vector, 1, 0.00010279951283950783);
                    ArrayAccessors.setDouble(vector, 2, 0.6802528605905284);
                    ArrayAccessors.setDouble(vector, 3, 0.10637732575972127);
                    ArrayAccessors.setDouble(vector, 4, 0.031274450200909513);
                    ArrayAccessors.setDouble(vector, 5, 0.030430431662888377);
                    ArrayAccessors.setDouble(vector, 6, 0.00560862920883481);
                    ArrayAccessors.setDouble(vector, 7, 8.54435542568573e-05);
                    ArrayAccessors.setDouble(vector, 8, 0.004122788189742888);
                    ArrayAccessors.setDouble(vector, 9, 0.0004028754475589784);
                    ArrayAccessors.setDouble(vector, 10, 0.003829515072352852);
                    ArrayAccessors.setDouble(vector, 11, 0.1);
                    break;
                case 17:
                    ArrayAccessors.setDouble(vector, 0, 0.04188783399156742);
                    ArrayAccessors.setDouble(vector, 1, 0.00012667328857804468);
                    ArrayAccessors.setDouble(vector, 2, 0.687801880629501);
                    ArrayAccessors.setDouble(vector, 3, 0.07780975800105967);
                    ArrayAccessors.setDouble(vector, 4, 0.038502171799503326);
                    ArrayAccessors.setDouble(vector, 5, 0.03666035735706561);
                    ArrayAccessors.setDouble(vector, 6, 0.006885253180796566);
                    ArrayAccessors.setDouble(vector, 7, 0.00010469606415624001);
                    ArrayAccessors.setDouble(vector, 8, 0.005044608503413318);
                    ArrayAccessors.setDouble(vector, 9, 0.0004976696296587548);
                    ArrayAccessors.setDouble(vector, 10, 0.004679097554700045);
                    ArrayAccessors.setDouble(vector, 11, 0.1);
                    break;
                case 18:
                    ArrayAccessors.setDouble(vector, 0, 0.03512581908212403);
                    ArrayAccessors.setDouble(vector, 1, 7.956724770979086e-05);
                    ArrayAccessors.setDouble(vector, 2, 0.7043681048227598);
                    ArrayAccessors.setDouble(vector, 3, 0.07801676316822863);
                    ArrayAccessors.setDouble(vector, 4, 0.023455211519233285);
                    ArrayAccessors.setDouble(vector, 5, 0.0449519849325599);
                    ArrayAccessors.setDouble(vector, 6, 0.005099486277354476);
                    ArrayAccessors.setDouble(vector, 7, 8.08505414033108e-05);
                    ArrayAccessors.setDouble(vector, 8, 0.004669362344751122);
                    ArrayAccessors.setDouble(vector, 9, 0.00031858738449329555);
                    ArrayAccessors.setDouble(vector, 10, 0.003834262679382088);
                    ArrayAccessors.setDouble(vector, 11, 0.1);
                    break;
                case 19:
                    ArrayAccessors.setDouble(vector, 0, 0.04633038985953191);
                    ArrayAccessors.setDouble(vector, 1, 0.000149425151652203);
                    ArrayAccessors.setDouble(vector, 2, 0.6881062747005954);
                    ArrayAccessors.setDouble(vector, 3, 0.07670530399728746);
                    ArrayAccessors.setDouble(vector, 4, 0.01398230920229284);
                    ArrayAccessors.setDouble(vector, 5, 0.040222566140308086);
                    ArrayAccessors.setDouble(vector, 6, 0.007351574360043604);
                    ArrayAccessors.setDouble(vector, 7, 0.0001054986673320453);
                    ArrayAccessors.setDouble(vector, 8, 0.008012144410940863);
                    ArrayAccessors.setDouble(vector, 9, 0.005840531215398988);
                    ArrayAccessors.setDouble(vector, 10, 0.013193982294616168);
                    ArrayAccessors.setDouble(vector, 11, 0.1);
                    break;
                case 20:
                    ArrayAccessors.setDouble(vector, 0, 0.05716951482244175);
                    ArrayAccessors.setDouble(vector, 1, 0.00028138219817625475);
                    ArrayAccessors.setDouble(vector, 2, 0.6444647046619709);
                    ArrayAccessors.setDouble(vector, 3, 0.08460351380791471);
                    ArrayAccessors.setDouble(vector, 4, 0.0017849814553963362);
                    ArrayAccessors.setDouble(vector, 5, 0.05038739015867962);
                    ArrayAccessors.setDouble(vector, 6, 0.012929434761666312);
                    ArrayAccessors.setDouble(vector, 7, 0.00018146131093152432);
                    ArrayAccessors.setDouble(vector, 8, 0.013368225624142615);
                    ArrayAccessors.setDouble(vector, 9, 0.010809782945382403);
                    ArrayAccessors.setDouble(vector, 10, 0.024019608253297815);
                    ArrayAccessors.setDouble(vector, 11, 0.1);
                    break;
                case 21:
                    ArrayAccessors.setDouble(vector, 0, 0.025920761104684647);
                    ArrayAccessors.setDouble(vector, 1, 2.724082561749597e-05);
                    ArrayAccessors.setDouble(vector, 2, 0.6853653161599761);
                    ArrayAccessors.setDouble(vector, 3, 0.1222771515755934);
                    ArrayAccessors.setDouble(vector, 4, 0.0016262176911006983);
                    ArrayAccessors.setDouble(vector, 5, 0.048034746173362085);
                    ArrayAccessors.setDouble(vector, 6, 0.004198928058539413);
                    ArrayAccessors.setDouble(vector, 7, 4.769508679154362e-05);
                    ArrayAccessors.setDouble(vector, 8, 0.009100228289652047);
                    ArrayAccessors.setDouble(vector, 9, 7.158891070911785e-05);
                    ArrayAccessors.setDouble(vector, 10, 0.003330126123973357);
                    ArrayAccessors.setDouble(vector, 11, 0.1);
                    break;
                case 22:
                    ArrayAccessors.setDouble(vector, 0, 0.07308929146797961);
                    ArrayAccessors.setDouble(vector, 1, 7.554991469778448e-05);
                    ArrayAccessors.setDouble(vector, 2, 0.606264968393127);
                    ArrayAccessors.setDouble(vector, 3, 0.1274428601669648);
                    ArrayAccessors.setDouble(vector, 4, 0.0014943401689428884);
                    ArrayAccessors.setDouble(vector, 5, 0.028883383800624933);
                    ArrayAccessors.setDouble(vector, 6, 0.01357542832270163);
                    ArrayAccessors.setDouble(vector, 7, 0.00011335776219660189);
                    ArrayAccessors.setDouble(vector, 8, 0.02439447666504458);
                    ArrayAccessors.setDouble(vector, 9, 0.009119563198924563);
                    ArrayAccessors.setDouble(vector, 10, 0.015546780138795716);
                    ArrayAccessors.setDouble(vector, 11, 0.1);
                    break;
                case 23:
                    ArrayAccessors.setDouble(vector, 0, 0.050922572366550505);
                    ArrayAccessors.setDouble(vector, 1, 9.202684391773993e-05);
                    ArrayAccessors.setDouble(vector, 2, 0.5934960894321872);
                    ArrayAccessors.setDouble(vector, 3, 0.16679160125424455);
                    ArrayAccessors.setDouble(vector, 4, 0.009769015398011253);
                    ArrayAccessors.setDouble(vector, 5, 0.03663550869134103);
                    ArrayAccessors.setDouble(vector, 6, 0.010464603886401172);
                    ArrayAccessors.setDouble(vector, 7, 0.00018925832872882938);
                    ArrayAccessors.setDouble(vector, 8, 0.006187137069992731);
                    ArrayAccessors.setDouble(vector, 9, 0.00014661803361142422);
                    ArrayAccessors.setDouble(vector, 10, 0.025305568695013565);
                    ArrayAccessors.setDouble(vector, 11, 0.1);
                    break;
                case 24:
                    ArrayAccessors.setDouble(vector, 0, 0.06773109331648715);
                    ArrayAccessors.setDouble(vector, 1, 0.00017073107009690672);
                    ArrayAccessors.setDouble(vector, 2, 0.6750166946808913);
                    ArrayAccessors.setDouble(vector, 3, 0.08422479221929877);
                    ArrayAccessors.setDouble(vector, 4, 0.005244906067463559);
                    ArrayAccessors.setDouble(vector, 5, 0.04648734588995692);
                    ArrayAccessors.setDouble(vector, 6, 0.008379670394542961);
                    ArrayAccessors.setDouble(vector, 7, 0.00011750877096580392);
                    ArrayAccessors.setDouble(vector, 8, 0.005741229236241751);
                    ArrayAccessors.setDouble(vector, 9, 2.121753893768842e-06);
                    ArrayAccessors.setDouble(vector, 10, 0.006883906600160817);
                    ArrayAccessors.setDouble(vector, 11, 0.1);
                    break;
                case 25:
                    ArrayAccessors.setDouble(vector, 0, 0.03177344757313238);
                    ArrayAccessors.setDouble(vector, 1, 9.758143148040792e-05);
                    ArrayAccessors.setDouble(vector, 2, 0.6328554202662141);
                    ArrayAccessors.setDouble(vector, 3, 0.0975169750112121);
                    ArrayAccessors.setDouble(vector, 4, 0.006637880967200337);
                    ArrayAccessors.setDouble(vector, 5, 0.04189674654372974);
                    ArrayAccessors.setDouble(vector, 6, 0.014740936570134224);
                    ArrayAccessors.setDouble(vector, 7, 0.0006192434913009072);
                    ArrayAccessors.setDouble(vector, 8, 0.013959629190364739);
                    ArrayAccessors.setDouble(vector, 9, 0.00959874403412377);
                    ArrayAccessors.setDouble(vector, 10, 0.050303394921107414);
                    ArrayAccessors.setDouble(vector, 11, 0.1);
                    break;
                case 26:
                    ArrayAccessors.setDouble(vector, 0, 0.05381677005162493);
                    ArrayAccessors.setDouble(vector, 1, 0.00012809990642137666);
                    ArrayAccessors.setDouble(vector, 2, 0.5570951142692331);
                    ArrayAccessors.setDouble(vector, 3, 0.12493556280083182);
                    ArrayAccessors.setDouble(vector, 4, 0.019004251078953427);
                    ArrayAccessors.setDouble(vector, 5, 0.07055800540048626);
                    ArrayAccessors.setDouble(vector, 6, 0.01905623802216259);
                    ArrayAccessors.setDouble(vector, 7, 0.00014159725871925108);
                    ArrayAccessors.setDouble(vector, 8, 0.021006959668777848);
                    ArrayAccessors.setDouble(vector, 9, 0.00028156751767216933);
                    ArrayAccessors.setDouble(vector, 10, 0.03397583402511733);
                    ArrayAccessors.setDouble(vector, 11, 0.1);
                    break;
                case 27:
                    ArrayAccessors.setDouble(vector, 0, 0.06240800558728855);
                    ArrayAccessors.setDouble(vector, 1, 3.20737526878298e-05);
                    ArrayAccessors.setDouble(vector, 2, 0.559391943901551);
                    ArrayAccessors.setDouble(vector, 3, 0.15091314834589695);
                    ArrayAccessors.setDouble(vector, 4, 0.0018790576942001732);
                    ArrayAccessors.setDouble(vector, 5, 0.0941747619974062);
                    ArrayAccessors.setDouble(vector, 6, 0.006462942593936828);
                    ArrayAccessors.setDouble(vector, 7, 9.914621805909043e-05);
                    ArrayAccessors.setDouble(vector, 8, 0.010961027438695784);
                    ArrayAccessors.setDouble(vector, 9, 0.00020930483317591539);
                    ArrayAccessors.setDouble(vector, 10, 0.01346858763710199);
                    ArrayAccessors.setDouble(vector, 11, 0.1);
                    break;
                case 28:
                    ArrayAccessors.setDouble(vector, 0, 0.040912772140013126);
                    ArrayAccessors.setDouble(vector, 1, 5.745692341829187e-05);
                    ArrayAccessors.setDouble(vector, 2, 0.6314971622141468);
                    ArrayAccessors.setDouble(vector, 3, 0.10554703864185701);
                    ArrayAccessors.setDouble(vector, 4, 0.0070790731055308765);
                    ArrayAccessors.setDouble(vector, 5, 0.060022022038359255);
                    ArrayAccessors.setDouble(vector, 6, 0.012007697301355735);
                    ArrayAccessors.setDouble(vector, 7, 0.00010867753963628203);
                    ArrayAccessors.setDouble(vector, 8, 0.012022018673163735);
                    ArrayAccessors.setDouble(vector, 9, 0.006920644365645575);
                    ArrayAccessors.setDouble(vector, 10, 0.02382543705687344);
                    ArrayAccessors.setDouble(vector, 11, 0.1);
                    break;
                case 29:
                    ArrayAccessors.setDouble(vector, 0, 0.08202595266903072);
                    ArrayAccessors.setDouble(vector, 1, 0.00029704233950499353);
                    ArrayAccessors.setDouble(vector, 2, 0.5585081012156635);
                    ArrayAccessors.setDouble(vector, 3, 0.13431125135944588);
                    ArrayAccessors.setDouble(vector, 4, 0.018210432906105432);
                    ArrayAccessors.setDouble(vector, 5, 0.05763027818349033);
                    ArrayAccessors.setDouble(vector, 6, 0.013544094921178826);
                    ArrayAccessors.setDouble(vector, 7, 0.0001586535245334831);
                    ArrayAccessors.setDouble(vector, 8, 0.010303765651408774);
                    ArrayAccessors.setDouble(vector, 9, 0.005035763509566281);
                    ArrayAccessors.setDouble(vector, 10, 0.0199746637200718);
                    ArrayAccessors.setDouble(vector, 11, 0.1);
                    break;
                case 30:
                    ArrayAccessors.setDouble(vector, 0, 0.07023433404268299);
                    ArrayAccessors.setDouble(vector, 1, 0.00012760618105013698);
                    ArrayAccessors.setDouble(vector, 2, 0.5931509292241586);
                    ArrayAccessors.setDouble(vector, 3, 0.13638699631710396);
                    ArrayAccessors.setDouble(vector, 4, 0.010322087833648836);
                    ArrayAccessors.setDouble(vector, 5, 0.04504999698125125);
                    ArrayAccessors.setDouble(vector, 6, 0.00953581918272504);
                    ArrayAccessors.setDouble(vector, 7, 0.0001729000195445473);
                    ArrayAccessors.setDouble(vector, 8, 0.005337923235395645);
                    ArrayAccessors.setDouble(vector, 9, 0.0006258682399457587);
                    ArrayAccessors.setDouble(vector, 10, 0.029055538742493652);
                    ArrayAccessors.setDouble(vector, 11, 0.1);
                    break;
                case 31:
                    ArrayAccessors.setDouble(vector, 0, 0.06688176457295919);
                    ArrayAccessors.setDouble(vector, 1, 9.366066817177879e-05);
                    ArrayAccessors.setDouble(vector, 2, 0.5134241596443528);
                    ArrayAccessors.setDouble(vector, 3, 0.1692536290688232);
                    ArrayAccessors.setDouble(vector, 4, 0.025566289443412982);
                    ArrayAccessors.setDouble(vector, 5, 0.07307161593187879);
                    ArrayAccessors.setDouble(vector, 6, 0.010567537754269184);
                    ArrayAccessors.setDouble(vector, 7, 6.63400044129508e-05);
                    ArrayAccessors.setDouble(vector, 8, 0.016322034885017572);
                    ArrayAccessors.setDouble(vector, 9, 0.005750060921103664);
                    ArrayAccessors.setDouble(vector, 10, 0.01900290710559776);
                    ArrayAccessors.setDouble(vector, 11, 0.1);
                    break;
                case 32:
                    ArrayAccessors.setDouble(vector, 0, 0.048017767705941926);
                    ArrayAccessors.setDouble(vector, 1, 9.399363137323473e-05);
                    ArrayAccessors.setDouble(vector, 2, 0.5397998400100492);
                    ArrayAccessors.setDouble(vector, 3, 0.17901900734154);
                    ArrayAccessors.setDouble(vector, 4, 0.009130137237088514);
                    ArrayAccessors.setDouble(vector, 5, 0.05944378224519455);
                    ArrayAccessors.setDouble(vector, 6, 0.011762161782097639);
                    ArrayAccessors.setDouble(vector, 7, 0.00018837667529801263);
                    ArrayAccessors.setDouble(vector, 8, 0.012168318015548754);
                    ArrayAccessors.setDouble(vector, 9, 0.01965881661908513);
                    ArrayAccessors.setDouble(vector, 10, 0.02071779873678294);
                    ArrayAccessors.setDouble(vector, 11, 0.1);
                    break;
                case 33:
                    ArrayAccessors.setDouble(vector, 0, 0.06289508718875829);
                    ArrayAccessors.setDouble(vector, 1, 0.00027075716268998263);
                    ArrayAccessors.setDouble(vector, 2, 0.650304802754085);
                    ArrayAccessors.setDouble(vector, 3, 0.07828827439297545);
                    ArrayAccessors.setDouble(vector, 4, 0.007358261781162677);
                    ArrayAccessors.setDouble(vector, 5, 0.04981377833449128);
                    ArrayAccessors.setDouble(vector, 6, 0.016200481337336942);
                    ArrayAccessors.setDouble(vector, 7, 0.00013198817914824155);
                    ArrayAccessors.setDouble(vector, 8, 0.010693881067092818);
                    ArrayAccessors.setDouble(vector, 9, 0.0063580999318017155);
                    ArrayAccessors.setDouble(vector, 10, 0.01768458787045777);
                    ArrayAccessors.setDouble(vector, 11, 0.1);
                    break;
                case 34:
                    ArrayAccessors.setDouble(vector, 0, 0.03773765690465001);
                    ArrayAccessors.setDouble(vector, 1, 0.00010412803217355248);
                    ArrayAccessors.setDouble(vector, 2, 0.5722248721011918);
                    ArrayAccessors.setDouble(vector, 3, 0.16458178586760824);
                    ArrayAccessors.setDouble(vector, 4, 0.00880473557925114);
                    ArrayAccessors.setDouble(vector, 5, 0.04915944721451857);
                    ArrayAccessors.setDouble(vector, 6, 0.01865125099375996);
                    ArrayAccessors.setDouble(vector, 7, 0.00019657603077300967);
                    ArrayAccessors.setDouble(vector, 8, 0.01772968867784518);
                    ArrayAccessors.setDouble(vector, 9, 1.0795901772225856e-05);
                    ArrayAccessors.setDouble(vector, 10, 0.030799062696456495);
                    ArrayAccessors.setDouble(vector, 11, 0.1);
                    break;
                case 35:
                    ArrayAccessors.setDouble(vector, 0, 0.048001124816638416);
                    ArrayAccessors.setDouble(vector, 1, 8.058183643521267e-05);
                    ArrayAccessors.setDouble(vector, 2, 0.5798946710361822);
                    ArrayAccessors.setDouble(vector, 3, 0.1110144957424362);
                    ArrayAccessors.setDouble(vector, 4, 0.016426462100139618);
                    ArrayAccessors.setDouble(vector, 5, 0.07294278627468463);
                    ArrayAccessors.setDouble(vector, 6, 0.013430345553809082);
                    ArrayAccessors.setDouble(vector, 7, 7.368113703399613e-05);
                    ArrayAccessors.setDouble(vector, 8, 0.017663462683719895);
                    ArrayAccessors.setDouble(vector, 9, 0.0054327242216286676);
                    ArrayAccessors.setDouble(vector, 10, 0.03503966459729205);
                    ArrayAccessors.setDouble(vector, 11, 0.1);
                    break;
                case 36:
                    ArrayAccessors.setDouble(vector, 0, 0.0795896273581486);
                    ArrayAccessors.setDouble(vector, 1, 0.00010855162354762804);
                    ArrayAccessors.setDouble(vector, 2, 0.478335228560742);
                    ArrayAccessors.setDouble(vector, 3, 0.21039507836731366);
                    ArrayAccessors.setDouble(vector, 4, 0.021527696509678413);
                    ArrayAccessors.setDouble(vector, 5, 0.06542372893565454);
                    ArrayAccessors.setDouble(vector, 6, 0.011516541126324104);
                    ArrayAccessors.setDouble(vector, 7, 0.00028447957367518805);
                    ArrayAccessors.setDouble(vector, 8, 0.013739647074524306);
                    ArrayAccessors.setDouble(vector, 9, 6.286002568390564e-05);
                    ArrayAccessors.setDouble(vector, 10, 0.01901656084470747);
                    ArrayAccessors.setDouble(vector, 11, 0.1);
                    break;
                case 37:
                    ArrayAccessors.setDouble(vector, 0, 0.07772432933264246);
                    ArrayAccessors.setDouble(vector, 1, 0.000138937036213075);
                    ArrayAccessors.setDouble(vector, 2, 0.5508471312973447);
                    ArrayAccessors.setDouble(vector, 3, 0.16352639246406359);
                    ArrayAccessors.setDouble(vector, 4, 0.0068842362408343795);
                    ArrayAccessors.setDouble(vector, 5, 0.06056366495154251);
                    ArrayAccessors.setDouble(vector, 6, 0.01045821459491931);
                    ArrayAccessors.setDouble(vector, 7, 0.00010128874786803974);
                    ArrayAccessors.setDouble(vector, 8, 0.010631424738011382);
                    ArrayAccessors.setDouble(vector, 9, 5.634932007828123e-05);
                    ArrayAccessors.setDouble(vector, 10, 0.01906803127648216);
                    ArrayAccessors.setDouble(vector, 11, 0.1);
                    break;
                case 38:
                    ArrayAccessors.setDouble(vector, 0, 0.06698784022777413);
                    ArrayAccessors.setDouble(vector, 1, 7.55098729553347e-05);
                    ArrayAccessors.setDouble(vector, 2, 0.480075106005442);
                    ArrayAccessors.setDouble(vector, 3, 0.20441207003331063);
                    ArrayAccessors.setDouble(vector, 4, 0.015114463789221239);
                    ArrayAccessors.setDouble(vector, 5, 0.07166598646925398);
                    ArrayAccessors.setDouble(vector, 6, 0.012602555641792752);
                    ArrayAccessors.setDouble(vector, 7, 0.00012252823803100065);
                    ArrayAccessors.setDouble(vector, 8, 0.013645995321062088);
                    ArrayAccessors.setDouble(vector, 9, 0.0002258727982768743);
                    ArrayAccessors.setDouble(vector, 10, 0.03507207160288031);
                    ArrayAccessors.setDouble(vector, 11, 0.1);
                    break;
                case 39:
                    ArrayAccessors.setDouble(vector, 0, 0.09663373822921563);
                    ArrayAccessors.setDouble(vector, 1, 0.00047625532691945237);
                    ArrayAccessors.setDouble(vector, 2, 0.4300094449573885);
                    ArrayAccessors.setDouble(vector, 3, 0.1974879444359228);
                    ArrayAccessors.setDouble(vector, 4, 0.01491550375334523);
                    ArrayAccessors.setDouble(vector, 5, 0.10228698485353378);
                    ArrayAccessors.setDouble(vector, 6, 0.015680315261786284);
                    ArrayAccessors.setDouble(vector, 7, 0.00023180646599061294);
                    ArrayAccessors.setDouble(vector, 8, 0.013058953461415987);
                    ArrayAccessors.setDouble(vector, 9, 0.009130579509013016);
                    ArrayAccessors.setDouble(vector, 10, 0.020088473745468627);
                    ArrayAccessors.setDouble(vector, 11, 0.1);
                    break;
                case 40:
                    ArrayAccessors.setDouble(vector, 0, 0.099608466065502);
                    ArrayAccessors.setDouble(vector, 1, 0.00023716761916264153);
                    ArrayAccessors.setDouble(vector, 2, 0.5307492979172159);
                    ArrayAccessors.setDouble(vector, 3, 0.11878004478994948);
                    ArrayAccessors.setDouble(vector, 4, 0.015553758921045515);
                    ArrayAccessors.setDouble(vector, 5, 0.07799781543137095);
                    ArrayAccessors.setDouble(vector, 6, 0.010962662349282386);
                    ArrayAccessors.setDouble(vector, 7, 0.00012228757722554346);
                    ArrayAccessors.setDouble(vector, 8, 0.012182162543824065);
                    ArrayAccessors.setDouble(vector, 9, 0.0024649122074952186);
                    ArrayAccessors.setDouble(vector, 10, 0.03134142457792649);
                    ArrayAccessors.setDouble(vector, 11, 0.1);
                    break;
                case 41:
                    ArrayAccessors.setDouble(vector, 0, 0.10026686245929428);
                    ArrayAccessors.setDouble(vector, 1, 0.00012161725377393403);
                    ArrayAccessors.setDouble(vector, 2, 0.44821622290800034);
                    ArrayAccessors.setDouble(vector, 3, 0.21884886950049307);
                    ArrayAccessors.setDouble(vector, 4, 0.022126525345932308);
                    ArrayAccessors.setDouble(vector, 5, 0.06701015214782055);
                    ArrayAccessors.setDouble(vector, 6, 0.010818134595669111);
                    ArrayAccessors.setDouble(vector, 7, 0.00011446920326870653);
                    ArrayAccessors.setDouble(vector, 8, 0.012948649545952404);
                    ArrayAccessors.setDouble(vector, 9, 0.000726035231926551);
                    ArrayAccessors.setDouble(vector, 10, 0.018802461807868806);
                    ArrayAccessors.setDouble(vector, 11, 0.1);
                    break;
                case 42:
                    ArrayAccessors.setDouble(vector, 0, 0.08432449496164422);
                    ArrayAccessors.setDouble(vector, 1, 0.00044062118285716467);
                    ArrayAccessors.setDouble(vector, 2, 0.4854146847529325);
                    ArrayAccessors.setDouble(vector, 3, 0.18067280390645338);
                    ArrayAccessors.setDouble(vector, 4, 0.013658275219584173);
                    ArrayAccessors.setDouble(vector, 5, 0.09120601752085937);
                    ArrayAccessors.setDouble(vector, 6, 0.011703340492372077);
                    ArrayAccessors.setDouble(vector, 7, 0.00020290992881582932);
                    ArrayAccessors.setDouble(vector, 8, 0.008047340848069112);
                    ArrayAccessors.setDouble(vector, 9, 0.007146256874402694);
                    ArrayAccessors.setDouble(vector, 10, 0.017183254312009597);
                    ArrayAccessors.setDouble(vector, 11, 0.1);
                    break;
                case 43:
                    ArrayAccessors.setDouble(vector, 0, 0.07394038229514807);
                    ArrayAccessors.setDouble(vector, 1, 0.00027154504143163025);
                    ArrayAccessors.setDouble(vector, 2, 0.5398396642428714);
                    ArrayAccessors.setDouble(vector, 3, 0.1570233080140755);
                    ArrayAccessors.setDouble(vector, 4, 0.01053407507883152);
                    ArrayAccessors.setDouble(vector, 5, 0.06323920307737366);
                    ArrayAccessors.setDouble(vector, 6, 0.012731974482123863);
                    ArrayAccessors.setDouble(vector, 7, 0.0002059577083833524);
                    ArrayAccessors.setDouble(vector, 8, 0.01146381052174912);
                    ArrayAccessors.setDouble(vector, 9, 0.012078830323045794);
                    ArrayAccessors.setDouble(vector, 10, 0.01867124921496618);
                    ArrayAccessors.setDouble(vector, 11, 0.1);
                    break;
                case 44:
                    ArrayAccessors.setDouble(vector, 0, 0.12673958052266804);
                    ArrayAccessors.setDouble(vector, 1, 9.320895906001129e-05);
                    ArrayAccessors.setDouble(vector, 2, 0.44791148501277217);
                    ArrayAccessors.setDouble(vector, 3, 0.22039896015383453);
                    ArrayAccessors.setDouble(vector, 4, 0.009862755032726081);
                    ArrayAccessors.setDouble(vector, 5, 0.05998517008444183);
                    ArrayAccessors.setDouble(vector, 6, 0.007762203715330789);
                    ArrayAccessors.setDouble(vector, 7, 0.00014668421185676377);
                    ArrayAccessors.setDouble(vector, 8, 0.010141648473430253);
                    ArrayAccessors.setDouble(vector, 9, 0.005735187066918832);
                    ArrayAccessors.setDouble(vector, 10, 0.011223116766960688);
                    ArrayAccessors.setDouble(vector, 11, 0.1);
                    break;
                case 45:
                    ArrayAccessors.setDouble(vector, 0, 0.08929093669462128);
                    ArrayAccessors.setDouble(vector, 1, 0.0002841072288253461);
                    ArrayAccessors.setDouble(vector, 2, 0.4371735825845979);
                    ArrayAccessors.setDouble(vector, 3, 0.2424308394914254);
                    ArrayAccessors.setDouble(vector, 4, 0.01065915279451987);
                    ArrayAccessors.setDouble(vector, 5, 0.06682869293776393);
                    ArrayAccessors.setDouble(vector, 6, 0.010787877109592054);
                    ArrayAccessors.setDouble(vector, 7, 0.00020148133745915214);
                    ArrayAccessors.setDouble(vector, 8, 0.010331229883602347);
                    ArrayAccessors.setDouble(vector, 9, 0.00529938696206444);
                    ArrayAccessors.setDouble(vector, 10, 0.026712712975528408);
                    ArrayAccessors.setDouble(vector, 11, 0.1);
                    break;
                case 46:
                    ArrayAccessors.setDouble(vector, 0, 0.11572817992128184);
                    ArrayAccessors.setDouble(vector, 1, 0.00011884387637376592);
                    ArrayAccessors.setDouble(vector, 2, 0.43213735171355505);
                    ArrayAccessors.setDouble(vector, 3, 0.19926567072370713);
                    ArrayAccessors.setDouble(vector, 4, 0.018452456698897342);
                    ArrayAccessors.setDouble(vector, 5, 0.07679768283235869);
                    ArrayAccessors.setDouble(vector, 6, 0.011473039106252192);
                    ArrayAccessors.setDouble(vector, 7, 0.00016459069023890354);
                    ArrayAccessors.setDouble(vector, 8, 0.012419965096737848);
                    ArrayAccessors.setDouble(vector, 9, 0.0054191893110695335);
                    ArrayAccessors.setDouble(vector, 10, 0.028023030029527534);
                    ArrayAccessors.setDouble(vector, 11, 0.1);
                    break;
                case 47:
                    ArrayAccessors.setDouble(vector, 0, 0.11618258691063986);
                    ArrayAccessors.setDouble(vector, 1, 0.00018666193554932805);
                    ArrayAccessors.setDouble(vector, 2, 0.45221937501087284);
                    ArrayAccessors.setDouble(vector, 3, 0.1990801450549235);
                    ArrayAccessors.setDouble(vector, 4, 0.017785684427984994);
                    ArrayAccessors.setDouble(vector, 5, 0.08419182848801839);
                    ArrayAccessors.setDouble(vector, 6, 0.00826062633540467);
                    ArrayAccessors.setDouble(vector, 7, 9.424733303647604e-05);
                    ArrayAccessors.setDouble(vector, 8, 0.009169316604452011);
                    ArrayAccessors.setDouble(vector, 9, 0.002928596957420702);
                    ArrayAccessors.setDouble(vector, 10, 0.009900930941697111);
                    ArrayAccessors.setDouble(vector, 11, 0.1);
                    break;
                case 48:
                    ArrayAccessors.setDouble(vector, 0, 0.13639330885939888);
                    ArrayAccessors.setDouble(vector, 1, 4.893055842444329e-05);
                    ArrayAccessors.setDouble(vector, 2, 0.3954639727227994);
                    ArrayAccessors.setDouble(vector, 3, 0.2297425197189158);
                    ArrayAccessors.setDouble(vector, 4, 0.007658021257472038);
                    ArrayAccessors.setDouble(vector, 5, 0.09481987948789787);
                    ArrayAccessors.setDouble(vector, 6, 0.006031951426019935);
                    ArrayAccessors.setDouble(vector, 7, 4.656433743815666e-05);
                    ArrayAccessors.setDouble(vector, 8, 0.00981311475709225);
                    ArrayAccessors.setDouble(vector, 9, 0.009079154901630252);
                    ArrayAccessors.setDouble(vector, 10, 0.010902581972910589);
                    ArrayAccessors.setDouble(vector, 11, 0.1);
                    break;
                case 49:
                    ArrayAccessors.setDouble(vector, 0, 0.1011428039700536);
                    ArrayAccessors.setDouble(vector, 1, 4.2421325006637494e-05);
                    ArrayAccessors.setDouble(vector, 2, 0.40697450892671844);
                    ArrayAccessors.setDouble(vector, 3, 0.26736857539477654);
                    ArrayAccessors.setDouble(vector, 4, 0.010130139106875628);
                    ArrayAccessors.setDouble(vector, 5, 0.07984151535371581);
                    ArrayAccessors.setDouble(vector, 6, 0.00577887443988699);
                    ArrayAccessors.setDouble(vector, 7, 5.589980088497397e-05);
                    ArrayAccessors.setDouble(vector, 8, 0.008094804070050272);
                    ArrayAccessors.setDouble(vector, 9, 0.009371967385182367);
                    ArrayAccessors.setDouble(vector, 10, 0.011198490226848441);
                    ArrayAccessors.setDouble(vector, 11, 0.1);
                    break;
                case 50:
                    ArrayAccessors.setDouble(vector, 0, 0.13614856121925495);
                    ArrayAccessors.setDouble(vector, 1, 5.18059568737189e-05);
                    ArrayAccessors.setDouble(vector, 2, 0.3603767220608583);
                    ArrayAccessors.setDouble(vector, 3, 0.2442867862011935);
                    ArrayAccessors.setDouble(vector, 4, 0.023890933392430373);
                    ArrayAccessors.setDouble(vector, 5, 0.08983741442573351);
                    ArrayAccessors.setDouble(vector, 6, 0.006745150565569529);
                    ArrayAccessors.setDouble(vector, 7, 6.737415041478432e-05);
                    ArrayAccessors.setDouble(vector, 8, 0.00949752030038533);
                    ArrayAccessors.setDouble(vector, 9, 0.011347408669297034);
                    ArrayAccessors.setDouble(vector, 10, 0.017750323057989043);
                    ArrayAccessors.setDouble(vector, 11, 0.1);
                    break;
                case 51:
                    ArrayAccessors.setDouble(vector, 0, 0.1432500548813999);
                    ArrayAccessors.setDouble(vector, 1, 0.0001081680738703692);
                    ArrayAccessors.setDouble(vector, 2, 0.379313036625055);
                    ArrayAccessors.setDouble(vector, 3, 0.24220273704268463);
                    ArrayAccessors.setDouble(vector, 4, 0.020861461067234802);
                    ArrayAccessors.setDouble(vector, 5, 0.08590259065632137);
                    ArrayAccessors.setDouble(vector, 6, 0.004395511402979691);
                    ArrayAccessors.setDouble(vector, 7, 3.690368910731415e-05);
                    ArrayAccessors.setDouble(vector, 8, 0.005375993839279056);
                    ArrayAccessors.setDouble(vector, 9, 0.010914939950751804);
                    ArrayAccessors.setDouble(vector, 10, 0.0076386027713161294);
                    ArrayAccessors.setDouble(vector, 11, 0.1);
                    break;
                case 52:
                    ArrayAccessors.setDouble(vector, 0, 0.14060258316528412);
                    ArrayAccessors.setDouble(vector, 1, 0.00017026634116681284);
                    ArrayAccessors.setDouble(vector, 2, 0.32052774118798194);
                    ArrayAccessors.setDouble(vector, 3, 0.2816743605492628);
                    ArrayAccessors.setDouble(vector, 4, 0.019803664478931074);
                    ArrayAccessors.setDouble(vector, 5, 0.10349209972095784);
                    ArrayAccessors.setDouble(vector, 6, 0.007682359265455779);
                    ArrayAccessors.setDouble(vector, 7, 8.419615444086918e-05);
                    ArrayAccessors.setDouble(vector, 8, 0.00832088378109048);
                    ArrayAccessors.setDouble(vector, 9, 0.002068335517651315);
                    ArrayAccessors.setDouble(vector, 10, 0.015573509837776622);
                    ArrayAccessors.setDouble(vector, 11, 0.1);
                    break;
                case 53:
                    ArrayAccessors.setDouble(vector, 0, 0.1393849006807869);
                    ArrayAccessors.setDouble(vector, 1, 0.00013280474822345619);
                    ArrayAccessors.setDouble(vector, 2, 0.33373253525557756);
                    ArrayAccessors.setDouble(vector, 3, 0.2769288039581919);
                    ArrayAccessors.setDouble(vector, 4, 0.0183535763757849);
                    ArrayAccessors.setDouble(vector, 5, 0.09810820246117477);
                    ArrayAccessors.setDouble(vector, 6, 0.007506232696719403);
                    ArrayAccessors.setDouble(vector, 7, 8.306608145832745e-05);
                    ArrayAccessors.setDouble(vector, 8, 0.00735303496575756);
                    ArrayAccessors.setDouble(vector, 9, 0.00811621309202777);
                    ArrayAccessors.setDouble(vector, 10, 0.010300629684297218);
                    ArrayAccessors.setDouble(vector, 11, 0.1);
                    break;
                case 54:
                    ArrayAccessors.setDouble(vector, 0, 0.1825181728753307);
                    ArrayAccessors.setDouble(vector, 1, 9.688571189331587e-05);
                    ArrayAccessors.setDouble(vector, 2, 0.31873918538794915);
                    ArrayAccessors.setDouble(vector, 3, 0.24423354752284995);
                    ArrayAccessors.setDouble(vector, 4, 0.028239865396913096);
                    ArrayAccessors.setDouble(vector, 5, 0.07946037443063905);
                    ArrayAccessors.setDouble(vector, 6, 0.010275523067093848);
                    ArrayAccessors.setDouble(vector, 7, 9.362621152904852e-05);
                    ArrayAccessors.setDouble(vector, 8, 0.008831000556903869);
                    ArrayAccessors.setDouble(vector, 9, 0.007199334165292204);
                    ArrayAccessors.setDouble(vector, 10, 0.0203124846736056);
                    ArrayAccessors.setDouble(vector, 11, 0.1);
                    break;
                case 55:
                    ArrayAccessors.setDouble(vector, 0, 0.15687437790380865);
                    ArrayAccessors.setDouble(vector, 1, 9.187879999974526e-05);
                    ArrayAccessors.setDouble(vector, 2, 0.2538826290820631);
                    ArrayAccessors.setDouble(vector, 3, 0.30699926127556604);
                    ArrayAccessors.setDouble(vector, 4, 0.03105664475691222);
                    ArrayAccessors.setDouble(vector, 5, 0.12343021741422716);
                    ArrayAccessors.setDouble(vector, 6, 0.004656545340805999);
                    ArrayAccessors.setDouble(vector, 7, 5.8979527256659874e-05);
                    ArrayAccessors.setDouble(vector, 8, 0.0057686292045443415);
                    ArrayAccessors.setDouble(vector, 9, 0.009018814916570427);
                    ArrayAccessors.setDouble(vector, 10, 0.008162021778245685);
                    ArrayAccessors.setDouble(vector, 11, 0.1);
                    break;
                case 56:
                    ArrayAccessors.setDouble(vector, 0, 0.17376254995587176);
                    ArrayAccessors.setDouble(vector, 1, 6.169540564962287e-05);
                    ArrayAccessors.setDouble(vector, 2, 0.2945258236788473);
                    ArrayAccessors.setDouble(vector, 3, 0.29144441756840245);
                    ArrayAccessors.setDouble(vector, 4, 0.021508514503556557);
                    ArrayAccessors.setDouble(vector, 5, 0.09285635513667574);
                    ArrayAccessors.setDouble(vector, 6, 0.0057125823823718285);
                    ArrayAccessors.setDouble(vector, 7, 3.895806352198031e-05);
                    ArrayAccessors.setDouble(vector, 8, 0.006489284819623757);
                    ArrayAccessors.setDouble(vector, 9, 0.004672823684844962);
                    ArrayAccessors.setDouble(vector, 10, 0.008926994800633851);
                    ArrayAccessors.setDouble(vector, 11, 0.1);
                    break;
                case 57:
                    ArrayAccessors.setDouble(vector, 0, 0.19079175428498293);
                    ArrayAccessors.setDouble(vector, 1, 7.016993067460791e-05);
                    ArrayAccessors.setDouble(vector, 2, 0.2282164918629696);
                    ArrayAccessors.setDouble(vector, 3, 0.3206697094695822);
                    ArrayAccessors.setDouble(vector, 4, 0.020277488701093346);
                    ArrayAccessors.setDouble(vector, 5, 0.11342697595238498);
                    ArrayAccessors.setDouble(vector, 6, 0.005961172655611364);
                    ArrayAccessors.setDouble(vector, 7, 5.339339460950722e-05);
                    ArrayAccessors.setDouble(vector, 8, 0.006652465451742651);
                    ArrayAccessors.setDouble(vector, 9, 0.005064348591861525);
                    ArrayAccessors.setDouble(vector, 10, 0.0088160297044875);
                    ArrayAccessors.setDouble(vector, 11, 0.1);
                    break;
                case 58:
                    ArrayAccessors.setDouble(vector, 0, 0.15607893665365144);
                    ArrayAccessors.setDouble(vector, 1, 4.17394602943205e-05);
                    ArrayAccessors.setDouble(vector, 2, 0.18169815898715397);
                    ArrayAccessors.setDouble(vector, 3, 0.389629303520936);
                    ArrayAccessors.setDouble(vector, 4, 0.02481315616108762);
                    ArrayAccessors.setDouble(vector, 5, 0.1183565467868765);
                    ArrayAccessors.setDouble(vector, 6, 0.005927347253257516);
                    ArrayAccessors.setDouble(vector, 7, 5.0858248576105046e-05);
                    ArrayAccessors.setDouble(vector, 8, 0.007929404286200502);
                    ArrayAccessors.setDouble(vector, 9, 0.005808761790448062);
                    ArrayAccessors.setDouble(vector, 10, 0.009665786851517923);
                    ArrayAccessors.setDouble(vector, 11, 0.1);
                    break;
                case 59:
                    ArrayAccessors.setDouble(vector, 0, 0.15571014355601434);
                    ArrayAccessors.setDouble(vector, 1, 5.590725233472734e-05);
                    ArrayAccessors.setDouble(vector, 2, 0.155474182207551);
                    ArrayAccessors.setDouble(vector, 3, 0.3677741211328997);
                    ArrayAccessors.setDouble(vector, 4, 0.0321599099013361);
                    ArrayAccessors.setDouble(vector, 5, 0.15952777835812304);
                    ArrayAccessors.setDouble(vector, 6, 0.005663341144468828);
                    ArrayAccessors.setDouble(vector, 7, 4.440944850742356e-05);
                    ArrayAccessors.setDouble(vector, 8, 0.006372991832511894);
                    ArrayAccessors.setDouble(vector, 9, 0.009671235171891345);
                    ArrayAccessors.setDouble(vector, 10, 0.007545979994362222);
                    ArrayAccessors.setDouble(vector, 11, 0.1);
                    break;
                case 60:
                    ArrayAccessors.setDouble(vector, 0, 0.15722826691139183);
                    ArrayAccessors.setDouble(vector, 1, 6.050758463102788e-05);
                    ArrayAccessors.setDouble(vector, 2, 0.17110290354109745);
                    ArrayAccessors.setDouble(vector, 3, 0.36406523866004137);
                    ArrayAccessors.setDouble(vector, 4, 0.0310226516897609);
                    ArrayAccessors.setDouble(vector, 5, 0.15116574171611424);
                    ArrayAccessors.setDouble(vector, 6, 0.004440295205562755);
                    ArrayAccessors.setDouble(vector, 7, 3.1025132016563136e-05);
                    ArrayAccessors.setDouble(vector, 8, 0.005428335680187562);
                    ArrayAccessors.setDouble(vector, 9, 0.009930711983293315);
                    ArrayAccessors.setDouble(vector, 10, 0.005524321895903781);
                    ArrayAccessors.setDouble(vector, 11, 0.1);
                    break;
                case 61:
                    ArrayAccessors.setDouble(vector, 0, 0.163162643777637);
                    ArrayAccessors.setDouble(vector, 1, 5.869800073071247e-05);
                    ArrayAccessors.setDouble(vector, 2, 0.14885816137188634);
                    ArrayAccessors.setDouble(vector, 3, 0.3848074712830605);
                    ArrayAccessors.setDouble(vector, 4, 0.038937419917155);
                    ArrayAccessors.setDouble(vector, 5, 0.14183150710919626);
                    ArrayAccessors.setDouble(vector, 6, 0.004073823167651972);
                    ArrayAccessors.setDouble(vector, 7, 2.8765076837433717e-05);
                    ArrayAccessors.setDouble(vector, 8, 0.004217789895043359);
                    ArrayAccessors.setDouble(vector, 9, 0.008089625968425392);
                    ArrayAccessors.setDouble(vector, 10, 0.005934094432376386);
                    ArrayAccessors.setDouble(vector, 11, 0.1);
                    break;
                case 62:
                    ArrayAccessors.setDouble(vector, 0, 0.1726832540613434);
                    ArrayAccessors.setDouble(vector, 1, 8.396058559884836e-05);
                    ArrayAccessors.setDouble(vector, 2, 0.13785122872572664);
                    ArrayAccessors.setDouble(vector, 3, 0.362990592982627);
                    ArrayAccessors.setDouble(vector, 4, 0.03714492629911003);
                    ArrayAccessors.setDouble(vector, 5, 0.16531877328841052);
                    ArrayAccessors.setDouble(vector, 6, 0.0033809910127129785);
                    ArrayAccessors.setDouble(vector, 7, 3.124895356331949e-05);
                    ArrayAccessors.setDouble(vector, 8, 0.004230170732562561);
                    ArrayAccessors.setDouble(vector, 9, 0.011744947666976015);
                    ArrayAccessors.setDouble(vector, 10, 0.004539905691368806);
                    ArrayAccessors.setDouble(vector, 11, 0.1);
                    break;
                case 63:
                    ArrayAccessors.setDouble(vector, 0, 0.15997426795203976);
                    ArrayAccessors.setDouble(vector, 1, 9.822216344932025e-05);
                    ArrayAccessors.setDouble(vector, 2, 0.11872664266210928);
                    ArrayAccessors.setDouble(vector, 3, 0.3887606007397882);
                    ArrayAccessors.setDouble(vector, 4, 0.032596373302807576);
                    ArrayAccessors.setDouble(vector, 5, 0.1720265963096491);
                    ArrayAccessors.setDouble(vector, 6, 0.00473046349092095);
                    ArrayAccessors.setDouble(vector, 7, 4.2980721574389444e-05);
                    ArrayAccessors.setDouble(vector, 8, 0.0056596077146964545);
                    ArrayAccessors.setDouble(vector, 9, 0.011546995093235026);
                    ArrayAccessors.setDouble(vector, 10, 0.005837249849729734);
                    ArrayAccessors.setDouble(vector, 11, 0.1);
                    break;
                case 64:
                    ArrayAccessors.setDouble(vector, 0, 0.14302547399248966);
                    ArrayAccessors.setDouble(vector, 1, 6.96269925209541e-05);
                    ArrayAccessors.setDouble(vector, 2, 0.12304211298783724);
                    ArrayAccessors.setDouble(vector, 3, 0.380798199983415);
                    ArrayAccessors.setDouble(vector, 4, 0.045616139291701);
                    ArrayAccessors.setDouble(vector, 5, 0.1801909118292791);
                    ArrayAccessors.setDouble(vector, 6, 0.005269155223582168);
                    ArrayAccessors.setDouble(vector, 7, 5.7542045016394704e-05);
                    ArrayAccessors.setDouble(vector, 8, 0.005325920166205824);
                    ArrayAccessors.setDouble(vector, 9, 0.00983841350215722);
                    ArrayAccessors.setDouble(vector, 10, 0.006766503985795392);
                    ArrayAccessors.setDouble(vector, 11, 0.1);
                    break;
                case 65:
                    ArrayAccessors.setDouble(vector, 0, 0.14123079012858608);
                    ArrayAccessors.setDouble(vector, 1, 9.208091034645574e-05);
                    ArrayAccessors.setDouble(vector, 2, 0.09066997860656618);
                    ArrayAccessors.setDouble(vector, 3, 0.3978635783205405);
                    ArrayAccessors.setDouble(vector, 4, 0.035676613331888214);
                    ArrayAccessors.setDouble(vector, 5, 0.20202406884209678);
                    ArrayAccessors.setDouble(vector, 6, 0.005156623158223196);
                    ArrayAccessors.setDouble(vector, 7, 3.525350707848363e-05);
                    ArrayAccessors.setDouble(vector, 8, 0.006203856597341271);
                    ArrayAccessors.setDouble(vector, 9, 0.014454967722520065);
                    ArrayAccessors.setDouble(vector, 10, 0.006592188874812598);
                    ArrayAccessors.setDouble(vector, 11, 0.1);
                    break;
                case 66:
                    ArrayAccessors.setDouble(vector, 0, 0.1472722952047192);
                    ArrayAccessors.setDouble(vector, 1, 0.00010408411029674641);
                    ArrayAccessors.setDouble(vector, 2, 0.0821097514409866);
                    ArrayAccessors.setDouble(vector, 3, 0.3859726145968034);
                    ArrayAccessors.setDouble(vector, 4, 0.05263971256605151);
                    ArrayAccessors.setDouble(vector, 5, 0.2065148671511258);
                    ArrayAccessors.setDouble(vector, 6, 0.005035189465953431);
                    ArrayAccessors.setDouble(vector, 7, 4.401745911493605e-05);
                    ArrayAccessors.setDouble(vector, 8, 0.005932662208271409);
                    ArrayAccessors.setDouble(vector, 9, 0.008022954816897873);
                    ArrayAccessors.setDouble(vector, 10, 0.006351850979779277);
                    ArrayAccessors.setDouble(vector, 11, 0.1);
                    break;
                case 67:
                    ArrayAccessors.setDouble(vector, 0, 0.1337064896414947);
                    ArrayAccessors.setDouble(vector, 1, 0.0001108328330360594);
                    ArrayAccessors.setDouble(vector, 2, 0.052054244353021785);
                    ArrayAccessors.setDouble(vector, 3, 0.4259273569873467);
                    ArrayAccessors.setDouble(vector, 4, 0.04126139343604536);
                    ArrayAccessors.setDouble(vector, 5, 0.21839976149766127);
                    ArrayAccessors.setDouble(vector, 6, 0.005315730809937622);
                    ArrayAccessors.setDouble(vector, 7, 5.008693955631978e-05);
                    ArrayAccessors.setDouble(vector, 8, 0.006502452294320422);
                    ArrayAccessors.setDouble(vector, 9, 0.009872165111012835);
                    ArrayAccessors.setDouble(vector, 10, 0.006799486096566907);
                    ArrayAccessors.setDouble(vector, 11, 0.1);
                    break;
                case 68:
                    ArrayAccessors.setDouble(vector, 0, 0.12133334744227077);
                    ArrayAccessors.setDouble(vector, 1, 0.00013611028645209227);
                    ArrayAccessors.setDouble(vector, 2, 0.06217612802425081);
                    ArrayAccessors.setDouble(vector, 3, 0.3977338644302053);
                    ArrayAccessors.setDouble(vector, 4, 0.04861809176981693);
                    ArrayAccessors.setDouble(vector, 5, 0.24586344684038233);
                    ArrayAccessors.setDouble(vector, 6, 0.00417955577902942);
                    ArrayAccessors.setDouble(vector, 7, 3.9231989815014644e-05);
                    ArrayAccessors.setDouble(vector, 8, 0.005485095640672048);
                    ArrayAccessors.setDouble(vector, 9, 0.009875688114176858);
                    ArrayAccessors.setDouble(vector, 10, 0.0045594396829284995);
                    ArrayAccessors.setDouble(vector, 11, 0.1);
                    break;
                case 69:
                    ArrayAccessors.setDouble(vector, 0, 0.10396140324626685);
                    ArrayAccessors.setDouble(vector, 1, 0.00010401530655068177);
                    ArrayAccessors.setDouble(vector, 2, 0.05986912528488768);
                    ArrayAccessors.setDouble(vector, 3, 0.40312411202496523);
                    ArrayAccessors.setDouble(vector, 4, 0.04659288279696058);
                    ArrayAccessors.setDouble(vector, 5, 0.262598751159703);
                    ArrayAccessors.setDouble(vector, 6, 0.0039546378577029655);
                    ArrayAccessors.setDouble(vector, 7, 3.514494339190216e-05);
                    ArrayAccessors.setDouble(vector, 8, 0.005521767859991599);
                    ArrayAccessors.setDouble(vector, 9, 0.009219983123000148);
                    ArrayAccessors.setDouble(vector, 10, 0.005018176396579024);
                    ArrayAccessors.setDouble(vector, 11, 0.1);
                    break;
                case 70:
                    ArrayAccessors.setDouble(vector, 0, 0.09033184564663303);
                    ArrayAccessors.setDouble(vector, 1, 0.00011130830637239653);
                    ArrayAccessors.setDouble(vector, 2, 0.05378445565733118);
                    ArrayAccessors.setDouble(vector, 3, 0.4115390770396191);
                    ArrayAccessors.setDouble(vector, 4, 0.046839770373701316);
                    ArrayAccessors.setDouble(vector, 5, 0.2730184930978918);
                    ArrayAccessors.setDouble(vector, 6, 0.00406608709362883);
                    ArrayAccessors.setDouble(vector, 7, 4.2366749918384404e-05);
                    ArrayAccessors.setDouble(vector, 8, 0.0052804696611773025);
                    ArrayAccessors.setDouble(vector, 9, 0.012187894415380133);
                    ArrayAccessors.setDouble(vector, 10, 0.0027982319583461654);
                    ArrayAccessors.setDouble(vector, 11, 0.1);
                    break;
                case 71:
                    ArrayAccessors.setDouble(vector, 0, 0.09620889375786443);
                    ArrayAccessors.setDouble(vector, 1, 6.384632157568337e-05);
                    ArrayAccessors.setDouble(vector, 2, 0.03049917666329579);
                    ArrayAccessors.setDouble(vector, 3, 0.4083045085573429);
                    ArrayAccessors.setDouble(vector, 4, 0.06716594494486061);
                    ArrayAccessors.setDouble(vector, 5, 0.2711917412541825);
                    ArrayAccessors.setDouble(vector, 6, 0.0026127298065544004);
                    ArrayAccessors.setDouble(vector, 7, 1.5823317956028267e-05);
                    ArrayAccessors.setDouble(vector, 8, 0.0038344701902427655);
                    ArrayAccessors.setDouble(vector, 9, 0.01680827291258978);
                    ArrayAccessors.setDouble(vector, 10, 0.003294592273535517);
                    ArrayAccessors.setDouble(vector, 11, 0.1);
                    break;
                case 72:
                    ArrayAccessors.setDouble(vector, 0, 0.09212039240010704);
                    ArrayAccessors.setDouble(vector, 1, 4.546287623106103e-05);
                    ArrayAccessors.setDouble(vector, 2, 0.03547418501629049);
                    ArrayAccessors.setDouble(vector, 3, 0.4119716473283646);
                    ArrayAccessors.setDouble(vector, 4, 0.0501393106609267);
                    ArrayAccessors.setDouble(vector, 5, 0.2808827500699477);
                    ArrayAccessors.setDouble(vector, 6, 0.002891174763159915);
                    ArrayAccessors.setDouble(vector, 7, 2.1722982568859236e-05);
                    ArrayAccessors.setDouble(vector, 8, 0.004952678712486333);
                    ArrayAccessors.setDouble(vector, 9, 0.016899488076808394);
                    ArrayAccessors.setDouble(vector, 10, 0.004601187113108941);
                    ArrayAccessors.setDouble(vector, 11, 0.1);
                    break;
                case 73:
                    ArrayAccessors.setDouble(vector, 0, 0.08568884243239913);
                    ArrayAccessors.setDouble(vector, 1, 0.00010253897651156337);
                    ArrayAccessors.setDouble(vector, 2, 0.02256382538946972);
                    ArrayAccessors.setDouble(vector, 3, 0.3714506491284071);
                    ArrayAccessors.setDouble(vector, 4, 0.06210269174896536);
                    ArrayAccessors.setDouble(vector, 5, 0.32080264214556775);
                    ArrayAccessors.setDouble(vector, 6, 0.0028836990074730196);
                    ArrayAccessors.setDouble(vector, 7, 2.974430749879437e-05);
                    ArrayAccessors.setDouble(vector, 8, 0.003980935605413656);
                    ArrayAccessors.setDouble(vector, 9, 0.02806296327043673);
                    ArrayAccessors.setDouble(vector, 10, 0.002331467987856907);
                    ArrayAccessors.setDouble(vector, 11, 0.1);
                    break;
                case 74:
                    ArrayAccessors.setDouble(vector, 0, 0.06087798316946812);
                    ArrayAccessors.setDouble(vector, 1, 0.00021580357485361039);
                    ArrayAccessors.setDouble(vector, 2, 0.01719413503957868);
                    ArrayAccessors.setDouble(vector, 3, 0.41294184323706806);
                    ArrayAccessors.setDouble(vector, 4, 0.055843133723805435);
                    ArrayAccessors.setDouble(vector, 5, 0.3174002709946904);
                    ArrayAccessors.setDouble(vector, 6, 0.004615869014879789);
                    ArrayAccessors.setDouble(vector, 7, 5.942178446094476e-05);
                    ArrayAccessors.setDouble(vector, 8, 0.005553536536068764);
                    ArrayAccessors.setDouble(vector, 9, 0.02216202026523444);
                    ArrayAccessors.setDouble(vector, 10, 0.0031359826598913927);
                    ArrayAccessors.setDouble(vector, 11, 0.1);
                    break;
                case 75:
                    ArrayAccessors.setDouble(vector, 0, 0.06575017912487427);
                    ArrayAccessors.setDouble(vector, 1, 9.155232926339135e-05);
                    ArrayAccessors.setDouble(vector, 2, 0.01787057293503242);
                    ArrayAccessors.setDouble(vector, 3, 0.3843176107376295);
                    ArrayAccessors.setDouble(vector, 4, 0.051046792197576976);
                    ArrayAccessors.setDouble(vector, 5, 0.3414719473426173);
                    ArrayAccessors.setDouble(vector, 6, 0.003579408717798528);
                    ArrayAccessors.setDouble(vector, 7, 2.4249286922637675e-05);
                    ArrayAccessors.setDouble(vector, 8, 0.005147324896237848);
                    ArrayAccessors.setDouble(vector, 9, 0.026235367865164363);
                    ArrayAccessors.setDouble(vector, 10, 0.004464994566883667);
                    ArrayAccessors.setDouble(vector, 11, 0.1);
                    break;
                case 76:
                    ArrayAccessors.setDouble(vector, 0, 0.053855766303537285);
                    ArrayAccessors.setDouble(vector, 1, 0.00011012355392981898);
                    ArrayAccessors.setDouble(vector, 2, 0.016760418120740566);
                    ArrayAccessors.setDouble(vector, 3, 0.3758772644650497);
                    ArrayAccessors.setDouble(vector, 4, 0.06492938083656645);
                    ArrayAccessors.setDouble(vector, 5, 0.35882504711898555);
                    ArrayAccessors.setDouble(vector, 6, 0.0031527487425411114);
                    ArrayAccessors.setDouble(vector, 7, 3.7553810781917005e-05);
                    ArrayAccessors.setDouble(vector, 8, 0.004256564546281039);
                    ArrayAccessors.setDouble(vector, 9, 0.019950634901071695);
                    ArrayAccessors.setDouble(vector, 10, 0.002244497600515317);
                    ArrayAccessors.setDouble(vector, 11, 0.1);
                    break;
                case 77:
                    ArrayAccessors.setDouble(vector, 0, 0.04997069563898438);
                    ArrayAccessors.setDouble(vector, 1, 0.0001196739361985686);
                    ArrayAccessors.setDouble(vector, 2, 0.01135288660702825);
                    ArrayAccessors.setDouble(vector, 3, 0.34365845994461924);
                    ArrayAccessors.setDouble(vector, 4, 0.06389846541251046);
                    ArrayAccessors.setDouble(vector, 5, 0.38400224725165777);
                    ArrayAccessors.setDouble(vector, 6, 0.004457121132909074);
                    ArrayAccessors.setDouble(vector, 7, 3.573205150565061e-05);
                    ArrayAccessors.setDouble(vector, 8, 0.0054492703218488505);
                    ArrayAccessors.setDouble(vector, 9, 0.03288256056412964);
                    ArrayAccessors.setDouble(vector, 10, 0.004172887138608616);
                    ArrayAccessors.setDouble(vector, 11, 0.1);
                    break;
                case 78:
                    ArrayAccessors.setDouble(vector, 0, 0.041939618211156646);
                    ArrayAccessors.setDouble(vector, 1, 0.00011578811993652145);
                    ArrayAccessors.setDouble(vector, 2, 0.014479461768326648);
                    ArrayAccessors.setDouble(vector, 3, 0.3577364064067916);
                    ArrayAccessors.setDouble(vector, 4, 0.056829285628456475);
                    ArrayAccessors.setDouble(vector, 5, 0.3885649336859407);
                    ArrayAccessors.setDouble(vector, 6, 0.002942454398834797);
                    ArrayAccessors.setDouble(vector, 7, 3.553353673436459e-05);
                    ArrayAccessors.setDouble(vector, 8, 0.0037993491214435844);
                    ArrayAccessors.setDouble(vector, 9, 0.0319357330770827);
                    ArrayAccessors.setDouble(vector, 10, 0.0016214360452951988);
                    ArrayAccessors.setDouble(vector, 11, 0.1);
                    break;
                case 79:
                    ArrayAccessors.setDouble(vector, 0, 0.029736462521836024);
                    ArrayAccessors.setDouble(vector, 1, 0.0001456948772652397);
                    ArrayAccessors.setDouble(vector, 2, 0.0033571893299948483);
                    ArrayAccessors.setDouble(vector, 3, 0.3465812810119119);
                    ArrayAccessors.setDouble(vector, 4, 0.05799993075151493);
                    ArrayAccessors.setDouble(vector, 5, 0.4228920546286343);
                    ArrayAccessors.setDouble(vector, 6, 0.003979705094309156);
                    ArrayAccessors.setDouble(vector, 7, 3.609796124344505e-05);
                    ArrayAccessors.setDouble(vector, 8, 0.005334964120146188);
                    ArrayAccessors.setDouble(vector, 9, 0.026935871220737886);
                    ArrayAccessors.setDouble(vector, 10, 0.003000748482405816);
                    ArrayAccessors.setDouble(vector, 11, 0.1);
                    break;
                case 80:
                    ArrayAccessors.setDouble(vector, 0, 0.02983146923339984);
                    ArrayAccessors.setDouble(vector, 1, 0.00019033040255404582);
                    ArrayAccessors.setDouble(vector, 2, 0.0032133647098909314);
                    ArrayAccessors.setDouble(vector, 3, 0.34233580755187737);
                    ArrayAccessors.setDouble(vector, 4, 0.048092291024420995);
                    ArrayAccessors.setDouble(vector, 5, 0.42930323036995277);
                    ArrayAccessors.setDouble(vector, 6, 0.0038025961296848237);
                    ArrayAccessors.setDouble(vector, 7, 4.127387646347284e-05);
                    ArrayAccessors.setDouble(vector, 8, 0.004647892640882789);
                    ArrayAccessors.setDouble(vector, 9, 0.036445859066276856);
                    ArrayAccessors.setDouble(vector, 10, 0.0020958849945955454);
                    ArrayAccessors.setDouble(vector, 11, 0.1);
                    break;
                case 81:
                    ArrayAccessors.setDouble(vector, 0, 0.03224223338394682);
                    ArrayAccessors.setDouble(vector, 1, 0.0001962862896262741);
                    ArrayAccessors.setDouble(vector, 2, 0.003747889649284661);
                    ArrayAccessors.setDouble(vector, 3, 0.3132000907480482);
                    ArrayAccessors.setDouble(vector, 4, 0.048814017450913356);
                    ArrayAccessors.setDouble(vector, 5, 0.4557216356148738);
                    ArrayAccessors.setDouble(vector, 6, 0.004389842097188425);
                    ArrayAccessors.setDouble(vector, 7, 4.4500802344231586e-05);
                    ArrayAccessors.setDouble(vector, 8, 0.005736093158585892);
                    ArrayAccessors.setDouble(vector, 9, 0.03325212102708686);
                    ArrayAccessors.setDouble(vector, 10, 0.0026552897781016854);
                    ArrayAccessors.setDouble(vector, 11, 0.1);
                    break;
                case 82:
                    ArrayAccessors.setDouble(vector, 0, 0.030616522880041967);
                    ArrayAccessors.setDouble(vector, 1, 0.00016577713454700083);
                    ArrayAccessors.setDouble(vector, 2, 0.008210478392510875);
                    ArrayAccessors.setDouble(vector, 3, 0.3186843353787652);
                    ArrayAccessors.setDouble(vector, 4, 0.06703909962663375);
                    ArrayAccessors.setDouble(vector, 5, 0.42254547753371363);
                    ArrayAccessors.setDouble(vector, 6, 0.003731723014886122);
                    ArrayAccessors.setDouble(vector, 7, 3.918646025297061e-05);
                    ArrayAccessors.setDouble(vector, 8, 0.004983635076804825);
                    ArrayAccessors.setDouble(vector, 9, 0.041689045878467314);
                    ArrayAccessors.setDouble(vector, 10, 0.00229471862337617);
                    ArrayAccessors.setDouble(vector, 11, 0.1);
                    break;
                case 83:
                    ArrayAccessors.setDouble(vector, 0, 0.01411804284184126);
                    ArrayAccessors.setDouble(vector, 1, 0.000148966456316583);
                    ArrayAccessors.setDouble(vector, 2, 0.0020950405899326004);
                    ArrayAccessors.setDouble(vector, 3, 0.30409928951958914);
                    ArrayAccessors.setDouble(vector, 4, 0.047242305784727254);
                    ArrayAccessors.setDouble(vector, 5, 0.48285716257022054);
                    ArrayAccessors.setDouble(vector, 6, 0.0035306370713175535);
                    ArrayAccessors.setDouble(vector, 7, 3.747952552027149e-05);
                    ArrayAccessors.setDouble(vector, 8, 0.0057066906844522505);
                    ArrayAccessors.setDouble(vector, 9, 0.0377966951332895);
                    ArrayAccessors.setDouble(vector, 10, 0.002367689822793066);
                    ArrayAccessors.setDouble(vector, 11, 0.1);
                    break;
                case 84:
                    ArrayAccessors.setDouble(vector, 0, 0.012639443705964454);
                    ArrayAccessors.setDouble(vector, 1, 0.0002952592667125793);
                    ArrayAccessors.setDouble(vector, 2, 0.002813577271177784);
                    ArrayAccessors.setDouble(vector, 3, 0.27358562283821003);
                    ArrayAccessors.setDouble(vector, 4, 0.048459720788751146);
                    ArrayAccessors.setDouble(vector, 5, 0.498716355035441);
                    ArrayAccessors.setDouble(vector, 6, 0.005773730938465062);
                    ArrayAccessors.setDouble(vector, 7, 6.388466219465352e-05);
                    ArrayAccessors.setDouble(vector, 8, 0.0063690062521019365);
                    ArrayAccessors.setDouble(vector, 9, 0.04771913922424781);
                    ArrayAccessors.setDouble(vector, 10, 0.003564260016733363);
                    ArrayAccessors.setDouble(vector, 11, 0.1);
                    break;
                case 85:
                    ArrayAccessors.setDouble(vector, 0, 0.018237220268246927);
                    ArrayAccessors.setDouble(vector, 1, 0.00013123132449146605);
                    ArrayAccessors.setDouble(vector, 2, 0.002761854756042139);
                    ArrayAccessors.setDouble(vector, 3, 0.2795160774672295);
                    ArrayAccessors.setDouble(vector, 4, 0.05961250724533313);
                    ArrayAccessors.setDouble(vector, 5, 0.49171942568976595);
                    ArrayAccessors.setDouble(vector, 6, 0.0029247581120440463);
                    ArrayAccessors.setDouble(vector, 7, 2.8606872950775946e-05);
                    ArrayAccessors.setDouble(vector, 8, 0.004346339639771091);
                    ArrayAccessors.setDouble(vector, 9, 0.03921349062235424);
                    ArrayAccessors.setDouble(vector, 10, 0.00150848800177134);
                    ArrayAccessors.setDouble(vector, 11, 0.1);
                    break;
                case 86:
                    ArrayAccessors.setDouble(vector, 0, 0.011171236404162071);
                    ArrayAccessors.setDouble(vector, 1, 0.00030015320600399977);
                    ArrayAccessors.setDouble(vector, 2, 0.002694442463356232);
                    ArrayAccessors.setDouble(vector, 3, 0.24836208105778615);
                    ArrayAccessors.setDouble(vector, 4, 0.0545635657806615);
                    ArrayAccessors.setDouble(vector, 5, 0.5464989256311242);
                    ArrayAccessors.setDouble(vector, 6, 0.004772988943816642);
                    ArrayAccessors.setDouble(vector, 7, 6.533584793326868e-05);
                    ArrayAccessors.setDouble(vector, 8, 0.00583996906052895);
                    ArrayAccessors.setDouble(vector, 9, 0.023544301302389905);
                    ArrayAccessors.setDouble(vector, 10, 0.0021870003022366894);
                    ArrayAccessors.setDouble(vector, 11, 0.1);
                    break;
                case 87:
                    ArrayAccessors.setDouble(vector, 0, 0.0038077697620282065);
                    ArrayAccessors.setDouble(vector, 1, 0.0002735262140129296);
                    ArrayAccessors.setDouble(vector, 2, 0.0027365330908482987);
                    ArrayAccessors.setDouble(vector, 3, 0.2532126903061432);
                    ArrayAccessors.setDouble(vector, 4, 0.0349446671460055);
                    ArrayAccessors.setDouble(vector, 5, 0.5605655629002124);
                    ArrayAccessors.setDouble(vector, 6, 0.005716812972300215);
                    ArrayAccessors.setDouble(vector, 7, 6.15646178987411e-05);
                    ArrayAccessors.setDouble(vector, 8, 0.006799534431844064);
                    ArrayAccessors.setDouble(vector, 9, 0.02887433142772788);
                    ArrayAccessors.setDouble(vector, 10, 0.003007007130978714);
                    ArrayAccessors.setDouble(vector, 11, 0.1);
                    break;
                case 88:
                    ArrayAccessors.setDouble(vector, 0, 0.014968192661170561);
                    ArrayAccessors.setDouble(vector, 1, 0.00022858630485941733);
                    ArrayAccessors.setDouble(vector, 2, 0.00046010461155518065);
                    ArrayAccessors.setDouble(vector, 3, 0.2480417451317124);
                    ArrayAccessors.setDouble(vector, 4, 0.03689643305975514);
                    ArrayAccessors.setDouble(vector, 5, 0.5381829945377188);
                    ArrayAccessors.setDouble(vector, 6, 0.004849565129261908);
                    ArrayAccessors.setDouble(vector, 7, 4.998172681576016e-05);
                    ArrayAccessors.setDouble(vector, 8, 0.006377575294536401);
                    ArrayAccessors.setDouble(vector, 9, 0.04769139741118682);
                    ArrayAccessors.setDouble(vector, 10, 0.0022534241314278876);
                    ArrayAccessors.setDouble(vector, 11, 0.1);
                    break;
                case 89:
                    ArrayAccessors.setDouble(vector, 0, 0.00399525601846229);
                    ArrayAccessors.setDouble(vector, 1, 0.00013279210066500808);
                    ArrayAccessors.setDouble(vector, 2, 0.0025350681324103137);
                    ArrayAccessors.setDouble(vector, 3, 0.224774882255328);
                    ArrayAccessors.setDouble(vector, 4, 0.034891497161554645);
                    ArrayAccessors.setDouble(vector, 5, 0.5565164669689018);
                    ArrayAccessors.setDouble(vector, 6, 0.003335648035952274);
                    ArrayAccessors.setDouble(vector, 7, 3.354728460315029e-05);
                    ArrayAccessors.setDouble(vector, 8, 0.0052151993603512265);
                    ArrayAccessors.setDouble(vector, 9, 0.06691234118000897);
                    ArrayAccessors.setDouble(vector, 10, 0.0016573015017626613);
                    ArrayAccessors.setDouble(vector, 11, 0.1);
                    break;
                case 90:
                    ArrayAccessors.setDouble(vector, 0, 0.003145020446828298);
                    ArrayAccessors.setDouble(vector, 1, 0.00038660929441886597);
                    ArrayAccessors.setDouble(vector, 2, 0.0011963582396913553);
                    ArrayAccessors.setDouble(vector, 3, 0.24016341746189068);
                    ArrayAccessors.setDouble(vector, 4, 0.030257210640808694);
                    ArrayAccessors.setDouble(vector, 5, 0.5343958808485204);
                    ArrayAccessors.setDouble(vector, 6, 0.005611468866675777);
                    ArrayAccessors.setDouble(vector, 7, 8.464570050570039e-05);
                    ArrayAccessors.setDouble(vector, 8, 0.007015554033017113);
                    ArrayAccessors.setDouble(vector, 9, 0.07522502352116063);
                    ArrayAccessors.setDouble(vector, 10, 0.0025188109464826702);
                    ArrayAccessors.setDouble(vector, 11, 0.1);
                    break;
                case 91:
                    ArrayAccessors.setDouble(vector, 0, 0.0018696286045825703);
                    ArrayAccessors.setDouble(vector, 1, 0.00040690140394010314);
                    // Index 2 is now a few hundred-thousandths. In the rows that follow it falls
                    // below one millionth but is never set to exactly zero.
                    ArrayAccessors.setDouble(vector, 2, 7.827745641495552e-05);
                    ArrayAccessors.setDouble(vector, 3, 0.1750103126880336);
                    ArrayAccessors.setDouble(vector, 4, 0.017201020318395252);
                    ArrayAccessors.setDouble(vector, 5, 0.6387732752296086);
                    ArrayAccessors.setDouble(vector, 6, 0.00582651944907745);
                    ArrayAccessors.setDouble(vector, 7, 7.803582065511122e-05);
                    ArrayAccessors.setDouble(vector, 8, 0.008494090441618397);
                    ArrayAccessors.setDouble(vector, 9, 0.049364523352581305);
                    ArrayAccessors.setDouble(vector, 10, 0.0028974152350928904);
                    ArrayAccessors.setDouble(vector, 11, 0.1);
                    break;
                case 92:
                    ArrayAccessors.setDouble(vector, 0, 0.002844344087413773);
                    ArrayAccessors.setDouble(vector, 1, 0.00016181121450912705);
                    ArrayAccessors.setDouble(vector, 2, 2.5664273254962135e-06);
                    ArrayAccessors.setDouble(vector, 3, 0.19887863148106663);
                    ArrayAccessors.setDouble(vector, 4, 0.039477210445218056);
                    ArrayAccessors.setDouble(vector, 5, 0.6275946971689202);
                    ArrayAccessors.setDouble(vector, 6, 0.004685221890214436);
                    ArrayAccessors.setDouble(vector, 7, 4.014335014285163e-05);
                    ArrayAccessors.setDouble(vector, 8, 0.006539657411258424);
                    ArrayAccessors.setDouble(vector, 9, 0.01713426917109978);
                    ArrayAccessors.setDouble(vector, 10, 0.0026414473528314536);
                    ArrayAccessors.setDouble(vector, 11, 0.1);
                    break;
                case 93:
                    ArrayAccessors.setDouble(vector, 0, 0.0043253455987001255);
                    ArrayAccessors.setDouble(vector, 1, 0.0010872229309198329);
                    ArrayAccessors.setDouble(vector, 2, 3.085581501377637e-05);
                    ArrayAccessors.setDouble(vector, 3, 0.15616409171017104);
                    ArrayAccessors.setDouble(vector, 4, 0.024980555574132972);
                    ArrayAccessors.setDouble(vector, 5, 0.6303588127583526);
                    ArrayAccessors.setDouble(vector, 6, 0.009993591283022765);
                    ArrayAccessors.setDouble(vector, 7, 0.00018120214544180773);
                    ArrayAccessors.setDouble(vector, 8, 0.009349988229450528);
                    ArrayAccessors.setDouble(vector, 9, 0.058997230426419196);
                    ArrayAccessors.setDouble(vector, 10, 0.00453110352837537);
                    ArrayAccessors.setDouble(vector, 11, 0.1);
                    break;
                case 94:
                    ArrayAccessors.setDouble(vector, 0, 0.0032024100440526805);
                    ArrayAccessors.setDouble(vector, 1, 0.0008466165572692891);
                    ArrayAccessors.setDouble(vector, 2, 1.7114336176894084e-05);
                    ArrayAccessors.setDouble(vector, 3, 0.18247832356332308);
                    ArrayAccessors.setDouble(vector, 4, 0.042585275340017846);
                    ArrayAccessors.setDouble(vector, 5, 0.5904705824755855);
                    ArrayAccessors.setDouble(vector, 6, 0.008795108852676614);
                    ArrayAccessors.setDouble(vector, 7, 0.0001419479553489951);
                    ArrayAccessors.setDouble(vector, 8, 0.008076628737043831);
                    ArrayAccessors.setDouble(vector, 9, 0.05919374045484968);
                    ArrayAccessors.setDouble(vector, 10, 0.0041922516836558005);
                    ArrayAccessors.setDouble(vector, 11, 0.1);
                    break;
                case 95:
                    ArrayAccessors.setDouble(vector, 0, 0.0015723251861980221);
                    ArrayAccessors.setDouble(vector, 1, 0.0004773903189022486);
                    ArrayAccessors.setDouble(vector, 2, 4.802874316948257e-07);
                    ArrayAccessors.setDouble(vector, 3, 0.2004293550000504);
                    ArrayAccessors.setDouble(vector, 4, 0.08485731630077714);
                    ArrayAccessors.setDouble(vector, 5, 0.5294001751694225);
                    ArrayAccessors.setDouble(vector, 6, 0.006508274333664018);
                    ArrayAccessors.setDouble(vector, 7, 8.249328509047272e-05);
                    ArrayAccessors.setDouble(vector, 8, 0.006154637275249874);
                    ArrayAccessors.setDouble(vector, 9, 0.06718152831203643);
                    ArrayAccessors.setDouble(vector, 10, 0.0033360245311773343);
                    ArrayAccessors.setDouble(vector, 11, 0.1);
                    break;
                case 96:
                    ArrayAccessors.setDouble(vector, 0, 0.0014275490960226197);
                    ArrayAccessors.setDouble(vector, 1, 0.00043851776622781956);
                    ArrayAccessors.setDouble(vector, 2, 4.3526906528138906e-07);
                    ArrayAccessors.setDouble(vector, 3, 0.20055968668674953);
                    ArrayAccessors.setDouble(vector, 4, 0.07735503010826764);
                    ArrayAccessors.setDouble(vector, 5, 0.5431607403636152);
                    ArrayAccessors.setDouble(vector, 6, 0.006082526984690018);
                    ArrayAccessors.setDouble(vector, 7, 7.676522910413357e-05);
                    ArrayAccessors.setDouble(vector, 8, 0.005943448310605023);
                    ArrayAccessors.setDouble(vector, 9, 0.06184242425091926);
                    ArrayAccessors.setDouble(vector, 10, 0.003112875934733613);
                    ArrayAccessors.setDouble(vector, 11, 0.1);
                    break;
                case 97:
                    // Rows 97 through 120 all repeat these same weights. Row 97 sums to 0.0014 +
                    // 0.0004 + 0.0000 + 0.1997 + 0.0762 + 0.5461 + 0.0060 + 0.0001 + 0.0060 +
                    // 0.0609 + 0.0031 ≈ 0.9000, plus 0.1.
                    ArrayAccessors.setDouble(vector, 0, 0.0014057507689532395);
                    ArrayAccessors.setDouble(vector, 1, 0.0004327606164331462);
                    ArrayAccessors.setDouble(vector, 2, 4.285730177016363e-07);
                    ArrayAccessors.setDouble(vector, 3, 0.19971026079956142);
                    ArrayAccessors.setDouble(vector, 4, 0.07620461879971259);
                    ArrayAccessors.setDouble(vector, 5, 0.5461145211165929);
                    ArrayAccessors.setDouble(vector, 6, 0.0060396742185029025);
                    ArrayAccessors.setDouble(vector, 7, 7.595639541581504e-05);
                    ArrayAccessors.setDouble(vector, 8, 0.005989930573242805);
                    ArrayAccessors.setDouble(vector, 9, 0.06092456366637292);
                    ArrayAccessors.setDouble(vector, 10, 0.0031015344721945903);
                    ArrayAccessors.setDouble(vector, 11, 0.1);
                    break;
                case 98:
                    ArrayAccessors.setDouble(vector, 0, 0.0014057507689532395);
                    ArrayAccessors.setDouble(vector, 1, 0.0004327606164331462);
                    ArrayAccessors.setDouble(vector, 2, 4.285730177016363e-07);
                    ArrayAccessors.setDouble(vector, 3, 0.19971026079956142);
                    ArrayAccessors.setDouble(vector, 4, 0.07620461879971259);
                    ArrayAccessors.setDouble(vector, 5, 0.5461145211165929);
                    ArrayAccessors.setDouble(vector, 6, 0.0060396742185029025);
                    ArrayAccessors.setDouble(vector, 7, 7.595639541581504e-05);
                    ArrayAccessors.setDouble(vector, 8, 0.005989930573242805);
                    ArrayAccessors.setDouble(vector, 9, 0.06092456366637292);
                    ArrayAccessors.setDouble(vector, 10, 0.0031015344721945903);
                    ArrayAccessors.setDouble(vector, 11, 0.1);
                    break;
                case 99:
                    ArrayAccessors.setDouble(vector, 0, 0.0014057507689532395);
                    ArrayAccessors.setDouble(vector, 1, 0.0004327606164331462);
                    ArrayAccessors.setDouble(vector, 2, 4.285730177016363e-07);
                    ArrayAccessors.setDouble(vector, 3, 0.19971026079956142);
                    ArrayAccessors.setDouble(vector, 4, 0.07620461879971259);
                    ArrayAccessors.setDouble(vector, 5, 0.5461145211165929);
                    ArrayAccessors.setDouble(vector, 6, 0.0060396742185029025);
                    ArrayAccessors.setDouble(vector, 7, 7.595639541581504e-05);
                    ArrayAccessors.setDouble(vector, 8, 0.005989930573242805);
                    ArrayAccessors.setDouble(vector, 9, 0.06092456366637292);
                    ArrayAccessors.setDouble(vector, 10, 0.0031015344721945903);
                    ArrayAccessors.setDouble(vector, 11, 0.1);
                    break;
                case 100:
                    ArrayAccessors.setDouble(vector, 0, 0.0014057507689532395);
                    ArrayAccessors.setDouble(vector, 1, 0.0004327606164331462);
                    ArrayAccessors.setDouble(vector, 2, 4.285730177016363e-07);
                    ArrayAccessors.setDouble(vector, 3, 0.19971026079956142);
                    ArrayAccessors.setDouble(vector, 4, 0.07620461879971259);
                    ArrayAccessors.setDouble(vector, 5, 0.5461145211165929);
                    ArrayAccessors.setDouble(vector, 6, 0.0060396742185029025);
                    ArrayAccessors.setDouble(vector, 7, 7.595639541581504e-05);
                    ArrayAccessors.setDouble(vector, 8, 0.005989930573242805);
                    ArrayAccessors.setDouble(vector, 9, 0.06092456366637292);
                    ArrayAccessors.setDouble(vector, 10, 0.0031015344721945903);
                    ArrayAccessors.setDouble(vector, 11, 0.1);
                    break;
                case 101:
                    ArrayAccessors.setDouble(vector, 0, 0.0014057507689532395);
                    ArrayAccessors.setDouble(vector, 1, 0.0004327606164331462);
                    ArrayAccessors.setDouble(vector, 2, 4.285730177016363e-07);
                    ArrayAccessors.setDouble(vector, 3, 0.19971026079956142);
                    ArrayAccessors.setDouble(vector, 4, 0.07620461879971259);
                    ArrayAccessors.setDouble(vector, 5, 0.5461145211165929);
                    ArrayAccessors.setDouble(vector, 6, 0.0060396742185029025);
                    ArrayAccessors.setDouble(vector, 7, 7.595639541581504e-05);
                    ArrayAccessors.setDouble(vector, 8, 0.005989930573242805);
                    ArrayAccessors.setDouble(vector, 9, 0.06092456366637292);
                    ArrayAccessors.setDouble(vector, 10, 0.0031015344721945903);
                    ArrayAccessors.setDouble(vector, 11, 0.1);
                    break;
                case 102:
                    ArrayAccessors.setDouble(vector, 0, 0.0014057507689532395);
                    ArrayAccessors.setDouble(vector, 1, 0.0004327606164331462);
                    ArrayAccessors.setDouble(vector, 2, 4.285730177016363e-07);
                    ArrayAccessors.setDouble(vector, 3, 0.19971026079956142);
                    ArrayAccessors.setDouble(vector, 4, 0.07620461879971259);
                    ArrayAccessors.setDouble(vector, 5, 0.5461145211165929);
                    ArrayAccessors.setDouble(vector, 6, 0.0060396742185029025);
                    ArrayAccessors.setDouble(vector, 7, 7.595639541581504e-05);
                    ArrayAccessors.setDouble(vector, 8, 0.005989930573242805);
                    ArrayAccessors.setDouble(vector, 9, 0.06092456366637292);
                    ArrayAccessors.setDouble(vector, 10, 0.0031015344721945903);
                    ArrayAccessors.setDouble(vector, 11, 0.1);
                    break;
                case 103:
                    ArrayAccessors.setDouble(vector, 0, 0.0014057507689532395);
                    ArrayAccessors.setDouble(vector, 1, 0.0004327606164331462);
                    ArrayAccessors.setDouble(vector, 2, 4.285730177016363e-07);
                    ArrayAccessors.setDouble(vector, 3, 0.19971026079956142);
                    ArrayAccessors.setDouble(vector, 4, 0.07620461879971259);
                    ArrayAccessors.setDouble(vector, 5, 0.5461145211165929);
                    ArrayAccessors.setDouble(vector, 6, 0.0060396742185029025);
                    ArrayAccessors.setDouble(vector, 7, 7.595639541581504e-05);
                    ArrayAccessors.setDouble(vector, 8, 0.005989930573242805);
                    ArrayAccessors.setDouble(vector, 9, 0.06092456366637292);
                    ArrayAccessors.setDouble(vector, 10, 0.0031015344721945903);
                    ArrayAccessors.setDouble(vector, 11, 0.1);
                    break;
                case 104:
                    ArrayAccessors.setDouble(vector, 0, 0.0014057507689532395);
                    ArrayAccessors.setDouble(vector, 1, 0.0004327606164331462);
                    ArrayAccessors.setDouble(vector, 2, 4.285730177016363e-07);
                    ArrayAccessors.setDouble(vector, 3, 0.19971026079956142);
                    ArrayAccessors.setDouble(vector, 4, 0.07620461879971259);
                    ArrayAccessors.setDouble(vector, 5, 0.5461145211165929);
                    ArrayAccessors.setDouble(vector, 6, 0.0060396742185029025);
                    ArrayAccessors.setDouble(vector, 7, 7.595639541581504e-05);
                    ArrayAccessors.setDouble(vector, 8, 0.005989930573242805);
                    ArrayAccessors.setDouble(vector, 9, 0.06092456366637292);
                    ArrayAccessors.setDouble(vector, 10, 0.0031015344721945903);
                    ArrayAccessors.setDouble(vector, 11, 0.1);
                    break;
                case 105:
                    ArrayAccessors.setDouble(vector, 0, 0.0014057507689532395);
                    ArrayAccessors.setDouble(vector, 1, 0.0004327606164331462);
                    ArrayAccessors.setDouble(vector, 2, 4.285730177016363e-07);
                    ArrayAccessors.setDouble(vector, 3, 0.19971026079956142);
                    ArrayAccessors.setDouble(vector, 4, 0.07620461879971259);
                    ArrayAccessors.setDouble(vector, 5, 0.5461145211165929);
                    ArrayAccessors.setDouble(vector, 6, 0.0060396742185029025);
                    ArrayAccessors.setDouble(vector, 7, 7.595639541581504e-05);
                    ArrayAccessors.setDouble(vector, 8, 0.005989930573242805);
                    ArrayAccessors.setDouble(vector, 9, 0.06092456366637292);
                    ArrayAccessors.setDouble(vector, 10, 0.0031015344721945903);
                    ArrayAccessors.setDouble(vector, 11, 0.1);
                    break;
                case 106:
                    ArrayAccessors.setDouble(vector, 0, 0.0014057507689532395);
                    ArrayAccessors.setDouble(vector, 1, 0.0004327606164331462);
                    ArrayAccessors.setDouble(vector, 2, 4.285730177016363e-07);
                    ArrayAccessors.setDouble(vector, 3, 0.19971026079956142);
                    ArrayAccessors.setDouble(vector, 4, 0.07620461879971259);
                    ArrayAccessors.setDouble(vector, 5, 0.5461145211165929);
                    ArrayAccessors.setDouble(vector, 6, 0.0060396742185029025);
                    ArrayAccessors.setDouble(vector, 7, 7.595639541581504e-05);
                    ArrayAccessors.setDouble(vector, 8, 0.005989930573242805);
                    ArrayAccessors.setDouble(vector, 9, 0.06092456366637292);
                    ArrayAccessors.setDouble(vector, 10, 0.0031015344721945903);
                    ArrayAccessors.setDouble(vector, 11, 0.1);
                    break;
                case 107:
                    ArrayAccessors.setDouble(vector, 0, 0.0014057507689532395);
                    ArrayAccessors.setDouble(vector, 1, 0.0004327606164331462);
                    ArrayAccessors.setDouble(vector, 2, 4.285730177016363e-07);
                    ArrayAccessors.setDouble(vector, 3, 0.19971026079956142);
                    ArrayAccessors.setDouble(vector, 4, 0.07620461879971259);
                    ArrayAccessors.setDouble(vector, 5, 0.5461145211165929);
                    ArrayAccessors.setDouble(vector, 6, 0.0060396742185029025);
                    ArrayAccessors.setDouble(vector, 7, 7.595639541581504e-05);
                    ArrayAccessors.setDouble(vector, 8, 0.005989930573242805);
                    ArrayAccessors.setDouble(vector, 9, 0.06092456366637292);
                    ArrayAccessors.setDouble(vector, 10, 0.0031015344721945903);
                    ArrayAccessors.setDouble(vector, 11, 0.1);
                    break;
                case 108:
                    ArrayAccessors.setDouble(vector, 0, 0.0014057507689532395);
                    ArrayAccessors.setDouble(vector, 1, 0.0004327606164331462);
                    ArrayAccessors.setDouble(vector, 2, 4.285730177016363e-07);
                    ArrayAccessors.setDouble(vector, 3, 0.19971026079956142);
                    ArrayAccessors.setDouble(vector, 4, 0.07620461879971259);
                    ArrayAccessors.setDouble(vector, 5, 0.5461145211165929);
                    ArrayAccessors.setDouble(vector, 6, 0.0060396742185029025);
                    ArrayAccessors.setDouble(vector, 7, 7.595639541581504e-05);
                    ArrayAccessors.setDouble(vector, 8, 0.005989930573242805);
                    ArrayAccessors.setDouble(vector, 9, 0.06092456366637292);
                    ArrayAccessors.setDouble(vector, 10, 0.0031015344721945903);
                    ArrayAccessors.setDouble(vector, 11, 0.1);
                    break;
                case 109:
                    ArrayAccessors.setDouble(vector, 0, 0.0014057507689532395);
                    ArrayAccessors.setDouble(vector, 1, 0.0004327606164331462);
                    ArrayAccessors.setDouble(vector, 2, 4.285730177016363e-07);
                    ArrayAccessors.setDouble(vector, 3, 0.19971026079956142);
                    ArrayAccessors.setDouble(vector, 4, 0.07620461879971259);
                    ArrayAccessors.setDouble(vector, 5, 0.5461145211165929);
                    ArrayAccessors.setDouble(vector, 6, 0.0060396742185029025);
                    ArrayAccessors.setDouble(vector, 7, 7.595639541581504e-05);
                    ArrayAccessors.setDouble(vector, 8, 0.005989930573242805);
                    ArrayAccessors.setDouble(vector, 9, 0.06092456366637292);
                    ArrayAccessors.setDouble(vector, 10, 0.0031015344721945903);
                    ArrayAccessors.setDouble(vector, 11, 0.1);
                    break;
                case 110:
                    ArrayAccessors.setDouble(vector, 0, 0.0014057507689532395);
                    ArrayAccessors.setDouble(vector, 1, 0.0004327606164331462);
                    ArrayAccessors.setDouble(vector, 2, 4.285730177016363e-07);
                    ArrayAccessors.setDouble(vector, 3, 0.19971026079956142);
                    ArrayAccessors.setDouble(vector, 4, 0.07620461879971259);
                    ArrayAccessors.setDouble(vector, 5, 0.5461145211165929);
                    ArrayAccessors.setDouble(vector, 6, 0.0060396742185029025);
                    ArrayAccessors.setDouble(vector, 7, 7.595639541581504e-05);
                    ArrayAccessors.setDouble(vector, 8, 0.005989930573242805);
                    ArrayAccessors.setDouble(vector, 9, 0.06092456366637292);
                    ArrayAccessors.setDouble(vector, 10, 0.0031015344721945903);
                    ArrayAccessors.setDouble(vector, 11, 0.1);
                    break;
                case 111:
                    ArrayAccessors.setDouble(vector, 0, 0.0014057507689532395);
                    ArrayAccessors.setDouble(vector, 1, 0.0004327606164331462);
                    ArrayAccessors.setDouble(vector, 2, 4.285730177016363e-07);
                    ArrayAccessors.setDouble(vector, 3, 0.19971026079956142);
                    ArrayAccessors.setDouble(vector, 4, 0.07620461879971259);
                    ArrayAccessors.setDouble(vector, 5, 0.5461145211165929);
                    ArrayAccessors.setDouble(vector, 6, 0.0060396742185029025);
                    ArrayAccessors.setDouble(vector, 7, 7.595639541581504e-05);
                    ArrayAccessors.setDouble(vector, 8, 0.005989930573242805);
                    ArrayAccessors.setDouble(vector, 9, 0.06092456366637292);
                    ArrayAccessors.setDouble(vector, 10, 0.0031015344721945903);
                    ArrayAccessors.setDouble(vector, 11, 0.1);
                    break;
                case 112:
                    ArrayAccessors.setDouble(vector, 0, 0.0014057507689532395);
                    ArrayAccessors.setDouble(vector, 1, 0.0004327606164331462);
                    ArrayAccessors.setDouble(vector, 2, 4.285730177016363e-07);
                    ArrayAccessors.setDouble(vector, 3, 0.19971026079956142);
                    ArrayAccessors.setDouble(vector, 4, 0.07620461879971259);
                    ArrayAccessors.setDouble(vector, 5, 0.5461145211165929);
                    ArrayAccessors.setDouble(vector, 6, 0.0060396742185029025);
                    ArrayAccessors.setDouble(vector, 7, 7.595639541581504e-05);
                    ArrayAccessors.setDouble(vector, 8, 0.005989930573242805);
                    ArrayAccessors.setDouble(vector, 9, 0.06092456366637292);
                    ArrayAccessors.setDouble(vector, 10, 0.0031015344721945903);
                    ArrayAccessors.setDouble(vector, 11, 0.1);
                    break;
                case 113:
                    ArrayAccessors.setDouble(vector, 0, 0.0014057507689532395);
                    ArrayAccessors.setDouble(vector, 1, 0.0004327606164331462);
                    ArrayAccessors.setDouble(vector, 2, 4.285730177016363e-07);
                    ArrayAccessors.setDouble(vector, 3, 0.19971026079956142);
                    ArrayAccessors.setDouble(vector, 4, 0.07620461879971259);
                    ArrayAccessors.setDouble(vector, 5, 0.5461145211165929);
                    ArrayAccessors.setDouble(vector, 6, 0.0060396742185029025);
                    ArrayAccessors.setDouble(vector, 7, 7.595639541581504e-05);
                    ArrayAccessors.setDouble(vector, 8, 0.005989930573242805);
                    ArrayAccessors.setDouble(vector, 9, 0.06092456366637292);
                    ArrayAccessors.setDouble(vector, 10, 0.0031015344721945903);
                    ArrayAccessors.setDouble(vector, 11, 0.1);
                    break;
                case 114:
                    ArrayAccessors.setDouble(vector, 0, 0.0014057507689532395);
                    ArrayAccessors.setDouble(vector, 1, 0.0004327606164331462);
                    ArrayAccessors.setDouble(vector, 2, 4.285730177016363e-07);
                    ArrayAccessors.setDouble(vector, 3, 0.19971026079956142);
                    ArrayAccessors.setDouble(vector, 4, 0.07620461879971259);
                    ArrayAccessors.setDouble(vector, 5, 0.5461145211165929);
                    ArrayAccessors.setDouble(vector, 6, 0.0060396742185029025);
                    ArrayAccessors.setDouble(vector, 7, 7.595639541581504e-05);
                    ArrayAccessors.setDouble(vector, 8, 0.005989930573242805);
                    ArrayAccessors.setDouble(vector, 9, 0.06092456366637292);
                    ArrayAccessors.setDouble(vector, 10, 0.0031015344721945903);
                    ArrayAccessors.setDouble(vector, 11, 0.1);
                    break;
                case 115:
                    ArrayAccessors.setDouble(vector, 0, 0.0014057507689532395);
                    ArrayAccessors.setDouble(vector, 1, 0.0004327606164331462);
                    ArrayAccessors.setDouble(vector, 2, 4.285730177016363e-07);
                    ArrayAccessors.setDouble(vector, 3, 0.19971026079956142);
                    ArrayAccessors.setDouble(vector, 4, 0.07620461879971259);
                    ArrayAccessors.setDouble(vector, 5, 0.5461145211165929);
                    ArrayAccessors.setDouble(vector, 6, 0.0060396742185029025);
                    ArrayAccessors.setDouble(vector, 7, 7.595639541581504e-05);
                    ArrayAccessors.setDouble(vector, 8, 0.005989930573242805);
                    ArrayAccessors.setDouble(vector, 9, 0.06092456366637292);
                    ArrayAccessors.setDouble(vector, 10, 0.0031015344721945903);
                    ArrayAccessors.setDouble(vector, 11, 0.1);
                    break;
                case 116:
                    ArrayAccessors.setDouble(vector, 0, 0.0014057507689532395);
                    ArrayAccessors.setDouble(vector, 1, 0.0004327606164331462);
                    ArrayAccessors.setDouble(vector, 2, 4.285730177016363e-07);
                    ArrayAccessors.setDouble(vector, 3, 0.19971026079956142);
                    ArrayAccessors.setDouble(vector, 4, 0.07620461879971259);
                    ArrayAccessors.setDouble(vector, 5, 0.5461145211165929);
                    ArrayAccessors.setDouble(vector, 6, 0.0060396742185029025);
                    ArrayAccessors.setDouble(vector, 7, 7.595639541581504e-05);
                    ArrayAccessors.setDouble(vector, 8, 0.005989930573242805);
                    ArrayAccessors.setDouble(vector, 9, 0.06092456366637292);
                    ArrayAccessors.setDouble(vector, 10, 0.0031015344721945903);
                    ArrayAccessors.setDouble(vector, 11, 0.1);
                    break;
                case 117:
                    ArrayAccessors.setDouble(vector, 0, 0.0014057507689532395);
                    ArrayAccessors.setDouble(vector, 1, 0.0004327606164331462);
                    ArrayAccessors.setDouble(vector, 2, 4.285730177016363e-07);
                    ArrayAccessors.setDouble(vector, 3, 0.19971026079956142);
                    ArrayAccessors.setDouble(vector, 4, 0.07620461879971259);
                    ArrayAccessors.setDouble(vector, 5, 0.5461145211165929);
                    ArrayAccessors.setDouble(vector, 6, 0.0060396742185029025);
                    ArrayAccessors.setDouble(vector, 7, 7.595639541581504e-05);
                    ArrayAccessors.setDouble(vector, 8, 0.005989930573242805);
                    ArrayAccessors.setDouble(vector, 9, 0.06092456366637292);
                    ArrayAccessors.setDouble(vector, 10, 0.0031015344721945903);
                    ArrayAccessors.setDouble(vector, 11, 0.1);
                    break;
                case 118:
                    ArrayAccessors.setDouble(vector, 0, 0.0014057507689532395);
                    ArrayAccessors.setDouble(vector, 1, 0.0004327606164331462);
                    ArrayAccessors.setDouble(vector, 2, 4.285730177016363e-07);
                    ArrayAccessors.setDouble(vector, 3, 0.19971026079956142);
                    ArrayAccessors.setDouble(vector, 4, 0.07620461879971259);
                    ArrayAccessors.setDouble(vector, 5, 0.5461145211165929);
                    ArrayAccessors.setDouble(vector, 6, 0.0060396742185029025);
                    ArrayAccessors.setDouble(vector, 7, 7.595639541581504e-05);
                    ArrayAccessors.setDouble(vector, 8, 0.005989930573242805);
                    ArrayAccessors.setDouble(vector, 9, 0.06092456366637292);
                    ArrayAccessors.setDouble(vector, 10, 0.0031015344721945903);
                    ArrayAccessors.setDouble(vector, 11, 0.1);
                    break;
                case 119:
                    ArrayAccessors.setDouble(vector, 0, 0.0014057507689532395);
                    ArrayAccessors.setDouble(vector, 1, 0.0004327606164331462);
                    ArrayAccessors.setDouble(vector, 2, 4.285730177016363e-07);
                    ArrayAccessors.setDouble(vector, 3, 0.19971026079956142);
                    ArrayAccessors.setDouble(vector, 4, 0.07620461879971259);
                    ArrayAccessors.setDouble(vector, 5, 0.5461145211165929);
                    ArrayAccessors.setDouble(vector, 6, 0.0060396742185029025);
                    ArrayAccessors.setDouble(vector, 7, 7.595639541581504e-05);
                    ArrayAccessors.setDouble(vector, 8, 0.005989930573242805);
                    ArrayAccessors.setDouble(vector, 9, 0.06092456366637292);
                    ArrayAccessors.setDouble(vector, 10, 0.0031015344721945903);
                    ArrayAccessors.setDouble(vector, 11, 0.1);
                    break;
                case 120:
                    ArrayAccessors.setDouble(vector, 0, 0.0014057507689532395);
                    ArrayAccessors.setDouble(vector, 1, 0.0004327606164331462);
                    ArrayAccessors.setDouble(vector, 2, 4.285730177016363e-07);
                    ArrayAccessors.setDouble(vector, 3, 0.19971026079956142);
                    ArrayAccessors.setDouble(vector, 4, 0.07620461879971259);
                    ArrayAccessors.setDouble(vector, 5, 0.5461145211165929);
                    ArrayAccessors.setDouble(vector, 6, 0.0060396742185029025);
                    ArrayAccessors.setDouble(vector, 7, 7.595639541581504e-05);
                    ArrayAccessors.setDouble(vector, 8, 0.005989930573242805);
                    ArrayAccessors.setDouble(vector, 9, 0.06092456366637292);
                    ArrayAccessors.setDouble(vector, 10, 0.0031015344721945903);
                    ArrayAccessors.setDouble(vector, 11, 0.1);
                    break;
                // Not reached while the loop runs i from 0 to 120, since every such index has its
                // own case.
                default:
                    break;
            }

            // The row is appended after the switch, so every loop pass adds exactly one row, 121
            // in total, including any that hit the default branch.
            females.add(vector);
        }
    }

    /**
     * Builds the twelve CustomComponent entries, one per listed pair, and appends them to cache in
     * list order. It runs once from the constructor; a second call would add twelve more entries
     * after the first twelve.
     */
    private final void fillComponents() {
        // The first values of the pairs range from about -0.88 to 0.69; the second values are all
        // positive, from about 2.17 to 4.14. There are twelve pairs, the same count as the row
        // length held in dimension.
        for (PendingRequest pendingRequest : (List<PendingRequest>) CollectionsKt.listOf(new PendingRequest[]{new PendingRequest(0.2842281642437887,
                2.469808005528389), new PendingRequest(-0.8823306758221264, 3.6419624906080132), new PendingRequest(-0.08557298520784422, 2.1663894609927277), new PendingRequest(0.15544016180217787, 2.5545570786639287), new PendingRequest(0.3286622292381334, 2.746083186264658), new PendingRequest(0.13702949551702875, 2.59497004978308), new PendingRequest(0.2454587268850967, 3.5864396475084352), new PendingRequest(-0.012697333849942127, 4.144022262980756), new PendingRequest(0.4000772229634277, 3.4627322085440517), new PendingRequest(0.08515465072563473, 2.5554381849259293), new PendingRequest(0.6886321037499872, 3.7726361245507247), new PendingRequest(-0.10536051565782628, 3.912023005428146)})) {
            // Both parts of each pair are cast to Number before conversion. A part that is not a
            // Number throws ClassCastException here and aborts construction of the whole table.
            cache.add(new CustomComponent(((Number) pendingRequest.getFirst()).doubleValue(), ((Number) pendingRequest.getSecond()).doubleValue()));
        }
    }

    // Builds 121 vectors of 12 weights each, one per row, and appends them to males.
    private final void fillTables() {
        // The bound 121 has to match the highest case label, 120. A smaller bound leaves the last
        // rows out of males. A larger one sends the extra rows to the default branch.
        for (int i = 0; i < 121; i++) {
            // Every case writes indices 0 through 11, so the dimension passed here has to be at
            // least 12 for those writes to fall inside the vector.
            Distribution vector = MathFunctions.INSTANCE.createVector(dimension);
            // Every i from 0 to 120 has its own case label. Adjacent rows that share identical
            // weights are stacked on one body, so changing one row of a stacked group means giving
            // that label its own body first. Otherwise every row in the group changes with it.
            switch (i) {
                // In row 0, indices 0 to 10 add up to about 0.900 (0.1543 + 0.1113 + 0.3321 +
                // 0.1359 + 0.0781 + 0.0758 plus the small terms), and index 11 adds 0.1, so the
                // row totals about 1.0. Rows 1, 21, 85 and 120 check out the same way, so an
                // edited row should keep that total.
                case 0:
                    ArrayAccessors.setDouble(vector, 0, 0.15425534843025204);
                    ArrayAccessors.setDouble(vector, 1, 4.5337174898464245e-05);
                    ArrayAccessors.setDouble(vector, 2, 0.11127174137518081);
                    ArrayAccessors.setDouble(vector, 3, 0.33210578894967957);
                    ArrayAccessors.setDouble(vector, 4, 0.13588193695899137);
                    ArrayAccessors.setDouble(vector, 5, 0.07812888594289624);
                    ArrayAccessors.setDouble(vector, 6, 0.002953307415113353);
                    ArrayAccessors.setDouble(vector, 7, 3.966331256894315e-05);
                    ArrayAccessors.setDouble(vector, 8, 0.005752235606471572);
                    ArrayAccessors.setDouble(vector, 9, 0.07583019050952602);
                    ArrayAccessors.setDouble(vector, 10, 0.003735564324421414);
                    // Index 11 is set to 0.1 in every case body shown, whatever the other eleven
                    // weights are.
                    ArrayAccessors.setDouble(vector, 11, 0.1);
                    break;
                // Rows 1 through 5 share one set of weights. Here indices 0 to 10 sum to about
                // 0.900, with index 2 at about 0.680 carrying most of that share.
                case 1:
                case 2:
                case 3:
                case 4:
                case 5:
                    ArrayAccessors.setDouble(vector, 0, 0.056193085472898495);
                    ArrayAccessors.setDouble(vector, 1, 4.965791282221007e-06);
                    ArrayAccessors.setDouble(vector, 2, 0.6795921149970928);
                    ArrayAccessors.setDouble(vector, 3, 0.1386027515819568);
                    ArrayAccessors.setDouble(vector, 4, 0.008627778742893721);
                    ArrayAccessors.setDouble(vector, 5, 0.016003845235413563);
                    ArrayAccessors.setDouble(vector, 6, 0.0003146715086539098);
                    ArrayAccessors.setDouble(vector, 7, 5.192677167786837e-06);
                    ArrayAccessors.setDouble(vector, 8, 0.0003330710407074354);
                    ArrayAccessors.setDouble(vector, 9, 9.56088723682536e-06);
                    ArrayAccessors.setDouble(vector, 10, 0.0003129620646965025);
                    ArrayAccessors.setDouble(vector, 11, 0.1);
                    break;
                // Rows 6 through 8 share one set of weights, close to but not equal to rows 1
                // through 5.
                case 6:
                case 7:
                case 8:
                    ArrayAccessors.setDouble(vector, 0, 0.05747842002277248);
                    ArrayAccessors.setDouble(vector, 1, 5.064774914961779e-06);
                    ArrayAccessors.setDouble(vector, 2, 0.7057302678611009);
                    ArrayAccessors.setDouble(vector, 3, 0.11130186245692213);
                    ArrayAccessors.setDouble(vector, 4, 0.008938517156242156);
                    ArrayAccessors.setDouble(vector, 5, 0.015561863526585944);
                    ArrayAccessors.setDouble(vector, 6, 0.00031753330011007855);
                    ArrayAccessors.setDouble(vector, 7, 5.303000966208668e-06);
                    ArrayAccessors.setDouble(vector, 8, 0.00033051815863284473);
                    ArrayAccessors.setDouble(vector, 9, 9.901415617346508e-06);
                    ArrayAccessors.setDouble(vector, 10, 0.00032074832613514513);
                    ArrayAccessors.setDouble(vector, 11, 0.1);
                    break;
                // Rows 9 through 12 share one set of weights.
                case 9:
                case 10:
                case 11:
                case 12:
                    ArrayAccessors.setDouble(vector, 0, 0.058709674548422706);
                    ArrayAccessors.setDouble(vector, 1, 5.103100167380873e-06);
                    ArrayAccessors.setDouble(vector, 2, 0.733959478575545);
                    ArrayAccessors.setDouble(vector, 3, 0.08951134259360743);
                    ArrayAccessors.setDouble(vector, 4, 0.004168953277370027);
                    ArrayAccessors.setDouble(vector, 5, 0.01270388169890648);
                    ArrayAccessors.setDouble(vector, 6, 0.0003052077524630777);
                    ArrayAccessors.setDouble(vector, 7, 5.405229556015833e-06);
                    ArrayAccessors.setDouble(vector, 8, 0.0003003825294776353);
                    ArrayAccessors.setDouble(vector, 9, 1.0011278741035912e-05);
                    ArrayAccessors.setDouble(vector, 10, 0.0003205594157435241);
                    ArrayAccessors.setDouble(vector, 11, 0.1);
                    break;
                // From row 13 through row 93, each row has its own case body with values that
                // differ from its neighbours. An edit here touches exactly one row.
                case 13:
                    ArrayAccessors.setDouble(vector, 0, 0.05535235711893692);
                    ArrayAccessors.setDouble(vector, 1, 4.317207583254179e-05);
                    ArrayAccessors.setDouble(vector, 2, 0.7218900113369872);
                    ArrayAccessors.setDouble(vector, 3, 0.08469570963726596);
                    ArrayAccessors.setDouble(vector, 4, 0.0026297876021919592);
                    ArrayAccessors.setDouble(vector, 5, 0.030249639452879517);
                    ArrayAccessors.setDouble(vector, 6, 0.002015606862421317);
                    ArrayAccessors.setDouble(vector, 7, 1.8597573079906607e-05);
                    ArrayAccessors.setDouble(vector, 8, 0.001445553155511237);
                    ArrayAccessors.setDouble(vector, 9, 6.18025850005212e-06);
                    ArrayAccessors.setDouble(vector, 10, 0.001653384926393287);
                    ArrayAccessors.setDouble(vector, 11, 0.1);
                    break;
                case 14:
                    ArrayAccessors.setDouble(vector, 0, 0.05742379278312546);
                    ArrayAccessors.setDouble(vector, 1, 4.500052846388079e-05);
                    ArrayAccessors.setDouble(vector, 2, 0.724212024911121);
                    ArrayAccessors.setDouble(vector, 3, 0.07900884385795037);
                    ArrayAccessors.setDouble(vector, 4, 0.002756936625464628);
                    ArrayAccessors.setDouble(vector, 5, 0.03139257230300655);
                    ArrayAccessors.setDouble(vector, 6, 0.002030201194860113);
                    ArrayAccessors.setDouble(vector, 7, 1.8970091658961613e-05);
                    ArrayAccessors.setDouble(vector, 8, 0.0014576090512385554);
                    ArrayAccessors.setDouble(vector, 9, 6.4854556999776746e-06);
                    ArrayAccessors.setDouble(vector, 10, 0.0016475631974104583);
                    ArrayAccessors.setDouble(vector, 11, 0.1);
                    break;
                case 15:
                    ArrayAccessors.setDouble(vector, 0, 0.05886787730971445);
                    ArrayAccessors.setDouble(vector, 1, 4.613912433476249e-05);
                    ArrayAccessors.setDouble(vector, 2, 0.7197785997184731);
                    ArrayAccessors.setDouble(vector, 3, 0.0810090607908764);
                    ArrayAccessors.setDouble(vector, 4, 0.0028267324537787544);
                    ArrayAccessors.setDouble(vector, 5, 0.032187320968905);
                    ArrayAccessors.setDouble(vector, 6, 0.0020805656909842507);
                    ArrayAccessors.setDouble(vector, 7, 1.9263850512833147e-05);
                    ArrayAccessors.setDouble(vector, 8, 0.0014941293842425877);
                    ArrayAccessors.setDouble(vector, 9, 6.64964445187584e-06);
                    ArrayAccessors.setDouble(vector, 10, 0.0016836610637257661);
                    ArrayAccessors.setDouble(vector, 11, 0.1);
                    break;
                case 16:
                    ArrayAccessors.setDouble(vector, 0, 0.0603827897715632);
                    ArrayAccessors.setDouble(vector, 1, 4.733753850346749e-05);
                    ArrayAccessors.setDouble(vector, 2, 0.7151121813634578);
                    ArrayAccessors.setDouble(vector, 3, 0.08311271953355631);
                    ArrayAccessors.setDouble(vector, 4, 0.0029001539989391444);
                    ArrayAccessors.setDouble(vector, 5, 0.033023355278161394);
                    ArrayAccessors.setDouble(vector, 6, 0.0021345961032409014);
                    ArrayAccessors.setDouble(vector, 7, 1.976385585619112e-05);
                    ArrayAccessors.setDouble(vector, 8, 0.0015329243673152732);
                    ArrayAccessors.setDouble(vector, 9, 6.8223624895869e-06);
                    ArrayAccessors.setDouble(vector, 10, 0.0017273558269167658);
                    ArrayAccessors.setDouble(vector, 11, 0.1);
                    break;
                case 17:
                    ArrayAccessors.setDouble(vector, 0, 0.05730801789816424);
                    ArrayAccessors.setDouble(vector, 1, 4.950853095738213e-05);
                    ArrayAccessors.setDouble(vector, 2, 0.7187388336235527);
                    ArrayAccessors.setDouble(vector, 3, 0.08638682599654104);
                    ArrayAccessors.setDouble(vector, 4, 0.0012102493227161017);
                    ArrayAccessors.setDouble(vector, 5, 0.030516635268980977);
                    ArrayAccessors.setDouble(vector, 6, 0.0022853762850347384);
                    ArrayAccessors.setDouble(vector, 7, 2.0276582985433326e-05);
                    ArrayAccessors.setDouble(vector, 8, 0.0016005131564219253);
                    ArrayAccessors.setDouble(vector, 9, 6.081893663182453e-06);
                    ArrayAccessors.setDouble(vector, 10, 0.0018776814409824268);
                    ArrayAccessors.setDouble(vector, 11, 0.1);
                    break;
                case 18:
                    ArrayAccessors.setDouble(vector, 0, 0.035526317158652655);
                    ArrayAccessors.setDouble(vector, 1, 3.754482323400333e-05);
                    ArrayAccessors.setDouble(vector, 2, 0.7506704980142467);
                    ArrayAccessors.setDouble(vector, 3, 0.0808637558483442);
                    ArrayAccessors.setDouble(vector, 4, 0.0020938193499460784);
                    ArrayAccessors.setDouble(vector, 5, 0.026399175126755475);
                    ArrayAccessors.setDouble(vector, 6, 0.0017318236774861264);
                    ArrayAccessors.setDouble(vector, 7, 1.469122499323886e-05);
                    ArrayAccessors.setDouble(vector, 8, 0.0012239323519502713);
                    ArrayAccessors.setDouble(vector, 9, 2.970982647219803e-05);
                    ArrayAccessors.setDouble(vector, 10, 0.0014087325979191974);
                    ArrayAccessors.setDouble(vector, 11, 0.1);
                    break;
                case 19:
                    ArrayAccessors.setDouble(vector, 0, 0.03282810305699466);
                    ArrayAccessors.setDouble(vector, 1, 2.5510277939017912e-05);
                    ArrayAccessors.setDouble(vector, 2, 0.7722650158038982);
                    ArrayAccessors.setDouble(vector, 3, 0.060833442336409076);
                    ArrayAccessors.setDouble(vector, 4, 0.013109133757855352);
                    ArrayAccessors.setDouble(vector, 5, 0.017262361971566827);
                    ArrayAccessors.setDouble(vector, 6, 0.0012427847582576047);
                    ArrayAccessors.setDouble(vector, 7, 1.099961742080487e-05);
                    ArrayAccessors.setDouble(vector, 8, 0.0010493670638027023);
                    ArrayAccessors.setDouble(vector, 9, 1.732643970228006e-05);
                    ArrayAccessors.setDouble(vector, 10, 0.0013559549161535655);
                    ArrayAccessors.setDouble(vector, 11, 0.1);
                    break;
                case 20:
                    ArrayAccessors.setDouble(vector, 0, 0.02542998519223652);
                    ArrayAccessors.setDouble(vector, 1, 5.212202678408946e-08);
                    ArrayAccessors.setDouble(vector, 2, 0.7737532934278187);
                    ArrayAccessors.setDouble(vector, 3, 0.06791860202777401);
                    ArrayAccessors.setDouble(vector, 4, 0.02971156571317887);
                    ArrayAccessors.setDouble(vector, 5, 0.0014620828399560361);
                    ArrayAccessors.setDouble(vector, 6, 0.00017302164774766696);
                    ArrayAccessors.setDouble(vector, 7, 2.5207860438454388e-06);
                    ArrayAccessors.setDouble(vector, 8, 0.0005606448592438974);
                    ArrayAccessors.setDouble(vector, 9, 2.3711523307227805e-07);
                    ArrayAccessors.setDouble(vector, 10, 0.0009879942687403846);
                    ArrayAccessors.setDouble(vector, 11, 0.1);
                    break;
                case 21:
                    ArrayAccessors.setDouble(vector, 0, 0.012757280049699064);
                    ArrayAccessors.setDouble(vector, 1, 0.0002643701570944241);
                    ArrayAccessors.setDouble(vector, 2, 0.6078768826282772);
                    ArrayAccessors.setDouble(vector, 3, 0.15639357235707896);
                    ArrayAccessors.setDouble(vector, 4, 0.0016630472950987464);
                    ArrayAccessors.setDouble(vector, 5, 0.07631836075132206);
                    ArrayAccessors.setDouble(vector, 6, 0.0116571484189729);
                    ArrayAccessors.setDouble(vector, 7, 0.00012351257258739717);
                    ArrayAccessors.setDouble(vector, 8, 0.012447362445776473);
                    ArrayAccessors.setDouble(vector, 9, 5.7983012190290386e-05);
                    ArrayAccessors.setDouble(vector, 10, 0.02044048031190239);
                    ArrayAccessors.setDouble(vector, 11, 0.1);
                    break;
                case 22:
                    ArrayAccessors.setDouble(vector, 0, 0.025199769853250762);
                    ArrayAccessors.setDouble(vector, 1, 1.2121894004366198e-05);
                    ArrayAccessors.setDouble(vector, 2, 0.7287012361033053);
                    ArrayAccessors.setDouble(vector, 3, 0.0568730633922445);
                    ArrayAccessors.setDouble(vector, 4, 0.0013780787402064162);
                    ArrayAccessors.setDouble(vector, 5, 0.045857694168400784);
                    ArrayAccessors.setDouble(vector, 6, 0.008476728796559824);
                    ArrayAccessors.setDouble(vector, 7, 2.2868168255834323e-05);
                    ArrayAccessors.setDouble(vector, 8, 0.012082283234109445);
                    ArrayAccessors.setDouble(vector, 9, 0.009955773222122075);
                    ArrayAccessors.setDouble(vector, 10, 0.011440382427540583);
                    ArrayAccessors.setDouble(vector, 11, 0.1);
                    break;
                case 23:
                    ArrayAccessors.setDouble(vector, 0, 0.07105772799175536);
                    ArrayAccessors.setDouble(vector, 1, 7.165353084062459e-05);
                    ArrayAccessors.setDouble(vector, 2, 0.5139861210749176);
                    ArrayAccessors.setDouble(vector, 3, 0.1696589365337361);
                    ArrayAccessors.setDouble(vector, 4, 0.010077454764381781);
                    ArrayAccessors.setDouble(vector, 5, 0.06735775629101788);
                    ArrayAccessors.setDouble(vector, 6, 0.012009343000269807);
                    ArrayAccessors.setDouble(vector, 7, 6.263399332347832e-05);
                    ArrayAccessors.setDouble(vector, 8, 0.024112188822134863);
                    ArrayAccessors.setDouble(vector, 9, 7.618955099095386e-05);
                    ArrayAccessors.setDouble(vector, 10, 0.0315299944466315);
                    ArrayAccessors.setDouble(vector, 11, 0.1);
                    break;
                case 24:
                    ArrayAccessors.setDouble(vector, 0, 0.08653290189378578);
                    ArrayAccessors.setDouble(vector, 1, 0.0001565475375740215);
                    ArrayAccessors.setDouble(vector, 2, 0.645369962717555);
                    ArrayAccessors.setDouble(vector, 3, 0.0957881169274194);
                    ArrayAccessors.setDouble(vector, 4, 0.006887916231101356);
                    ArrayAccessors.setDouble(vector, 5, 0.047599310761967446);
                    ArrayAccessors.setDouble(vector, 6, 0.0036625050864795778);
                    ArrayAccessors.setDouble(vector, 7, 7.840503602956478e-05);
                    ArrayAccessors.setDouble(vector, 8, 0.003470556183702587);
                    ArrayAccessors.setDouble(vector, 9, 0.006092753133382592);
                    ArrayAccessors.setDouble(vector, 10, 0.004361024491002623);
                    ArrayAccessors.setDouble(vector, 11, 0.1);
                    break;
                case 25:
                    ArrayAccessors.setDouble(vector, 0, 0.06689893111775143);
                    ArrayAccessors.setDouble(vector, 1, 0.0006086538735669888);
                    ArrayAccessors.setDouble(vector, 2, 0.6641893934764773);
                    ArrayAccessors.setDouble(vector, 3, 0.09624153728630475);
                    ArrayAccessors.setDouble(vector, 4, 0.038566292033952024);
                    ArrayAccessors.setDouble(vector, 5, 0.011464944970754695);
                    ArrayAccessors.setDouble(vector, 6, 0.005844227976329557);
                    ArrayAccessors.setDouble(vector, 7, 0.00017004469735752283);
                    ArrayAccessors.setDouble(vector, 8, 0.0025803588480750495);
                    ArrayAccessors.setDouble(vector, 9, 0.009972272203766296);
                    ArrayAccessors.setDouble(vector, 10, 0.003463343515664445);
                    ArrayAccessors.setDouble(vector, 11, 0.1);
                    break;
                case 26:
                    ArrayAccessors.setDouble(vector, 0, 0.1357829094458341);
                    ArrayAccessors.setDouble(vector, 1, 6.0224835084744266e-05);
                    ArrayAccessors.setDouble(vector, 2, 0.5645411149903751);
                    ArrayAccessors.setDouble(vector, 3, 0.08859226612126267);
                    ArrayAccessors.setDouble(vector, 4, 0.014761475626812475);
                    ArrayAccessors.setDouble(vector, 5, 0.046220828310108784);
                    ArrayAccessors.setDouble(vector, 6, 0.009083754829593123);
                    ArrayAccessors.setDouble(vector, 7, 0.00014242842988496448);
                    ArrayAccessors.setDouble(vector, 8, 0.012059039797823076);
                    ArrayAccessors.setDouble(vector, 9, 0.015889749175617723);
                    ArrayAccessors.setDouble(vector, 10, 0.012866208437603372);
                    ArrayAccessors.setDouble(vector, 11, 0.1);
                    break;
                case 27:
                    ArrayAccessors.setDouble(vector, 0, 0.09165706951503116);
                    ArrayAccessors.setDouble(vector, 1, 9.325077995282077e-05);
                    ArrayAccessors.setDouble(vector, 2, 0.5729218958977966);
                    ArrayAccessors.setDouble(vector, 3, 0.12595424935981012);
                    ArrayAccessors.setDouble(vector, 4, 0.012523963923419772);
                    ArrayAccessors.setDouble(vector, 5, 0.03949701619338078);
                    ArrayAccessors.setDouble(vector, 6, 0.012325353710004615);
                    ArrayAccessors.setDouble(vector, 7, 0.0001583972959884754);
                    ArrayAccessors.setDouble(vector, 8, 0.01145381649875382);
                    ArrayAccessors.setDouble(vector, 9, 1.9591769352164305e-05);
                    ArrayAccessors.setDouble(vector, 10, 0.0333953950565099);
                    ArrayAccessors.setDouble(vector, 11, 0.1);
                    break;
                case 28:
                    ArrayAccessors.setDouble(vector, 0, 0.08269790808310305);
                    ArrayAccessors.setDouble(vector, 1, 0.00013031078445302556);
                    ArrayAccessors.setDouble(vector, 2, 0.6039879979192473);
                    ArrayAccessors.setDouble(vector, 3, 0.1098580451340352);
                    ArrayAccessors.setDouble(vector, 4, 0.01748881928158022);
                    ArrayAccessors.setDouble(vector, 5, 0.040818497915799376);
                    ArrayAccessors.setDouble(vector, 6, 0.012206775111054618);
                    ArrayAccessors.setDouble(vector, 7, 0.00014357669350749402);
                    ArrayAccessors.setDouble(vector, 8, 0.01375265970762472);
                    ArrayAccessors.setDouble(vector, 9, 0.0005310404743041482);
                    ArrayAccessors.setDouble(vector, 10, 0.018384368895291135);
                    ArrayAccessors.setDouble(vector, 11, 0.1);
                    break;
                case 29:
                    ArrayAccessors.setDouble(vector, 0, 0.1127988260637284);
                    ArrayAccessors.setDouble(vector, 1, 2.0983111491816835e-06);
                    ArrayAccessors.setDouble(vector, 2, 0.5433674915856322);
                    ArrayAccessors.setDouble(vector, 3, 0.16209954170494326);
                    ArrayAccessors.setDouble(vector, 4, 0.02501276835503855);
                    ArrayAccessors.setDouble(vector, 5, 0.033498461916171625);
                    ArrayAccessors.setDouble(vector, 6, 0.0012251617293105644);
                    ArrayAccessors.setDouble(vector, 7, 4.299528026292759e-06);
                    ArrayAccessors.setDouble(vector, 8, 0.0012027416851792402);
                    ArrayAccessors.setDouble(vector, 9, 0.01436966115609699);
                    ArrayAccessors.setDouble(vector, 10, 0.006418947964723606);
                    ArrayAccessors.setDouble(vector, 11, 0.1);
                    break;
                case 30:
                    ArrayAccessors.setDouble(vector, 0, 0.15181131863251293);
                    ArrayAccessors.setDouble(vector, 1, 4.5007337213907e-05);
                    ArrayAccessors.setDouble(vector, 2, 0.5645190749030408);
                    ArrayAccessors.setDouble(vector, 3, 0.1015108483331104);
                    ArrayAccessors.setDouble(vector, 4, 0.023303625106085624);
                    ArrayAccessors.setDouble(vector, 5, 0.034653782961324216);
                    ArrayAccessors.setDouble(vector, 6, 0.005722328672517392);
                    ArrayAccessors.setDouble(vector, 7, 7.965422670545381e-05);
                    ArrayAccessors.setDouble(vector, 8, 0.0055916362945195855);
                    ArrayAccessors.setDouble(vector, 9, 0.0006179278136772561);
                    ArrayAccessors.setDouble(vector, 10, 0.012144795719292242);
                    ArrayAccessors.setDouble(vector, 11, 0.1);
                    break;
                case 31:
                    ArrayAccessors.setDouble(vector, 0, 0.12405573045214473);
                    ArrayAccessors.setDouble(vector, 1, 2.864946095448532e-05);
                    ArrayAccessors.setDouble(vector, 2, 0.5606779032808199);
                    ArrayAccessors.setDouble(vector, 3, 0.12081539990895328);
                    ArrayAccessors.setDouble(vector, 4, 0.020396732180413907);
                    ArrayAccessors.setDouble(vector, 5, 0.04007012637358883);
                    ArrayAccessors.setDouble(vector, 6, 0.005883971839044977);
                    ArrayAccessors.setDouble(vector, 7, 3.453446822140952e-05);
                    ArrayAccessors.setDouble(vector, 8, 0.006259310052895008);
                    ArrayAccessors.setDouble(vector, 9, 0.003724842204465157);
                    ArrayAccessors.setDouble(vector, 10, 0.018052799778498375);
                    ArrayAccessors.setDouble(vector, 11, 0.1);
                    break;
                case 32:
                    ArrayAccessors.setDouble(vector, 0, 0.11984444933919886);
                    ArrayAccessors.setDouble(vector, 1, 9.532691117397635e-06);
                    ArrayAccessors.setDouble(vector, 2, 0.5177017953679571);
                    ArrayAccessors.setDouble(vector, 3, 0.1452410564135089);
                    ArrayAccessors.setDouble(vector, 4, 0.05650329826864141);
                    ArrayAccessors.setDouble(vector, 5, 0.03886835030846182);
                    ArrayAccessors.setDouble(vector, 6, 0.003540031216197109);
                    ArrayAccessors.setDouble(vector, 7, 1.806504154424832e-05);
                    ArrayAccessors.setDouble(vector, 8, 0.007543144717014459);
                    ArrayAccessors.setDouble(vector, 9, 0.00028790763566467477);
                    ArrayAccessors.setDouble(vector, 10, 0.010442369000694085);
                    ArrayAccessors.setDouble(vector, 11, 0.1);
                    break;
                case 33:
                    ArrayAccessors.setDouble(vector, 0, 0.08764724836171026);
                    ArrayAccessors.setDouble(vector, 1, 4.3759210256822985e-05);
                    ArrayAccessors.setDouble(vector, 2, 0.5973241574852686);
                    ArrayAccessors.setDouble(vector, 3, 0.10453852212866956);
                    ArrayAccessors.setDouble(vector, 4, 0.037805348607725116);
                    ArrayAccessors.setDouble(vector, 5, 0.0466263242486632);
                    ArrayAccessors.setDouble(vector, 6, 0.005850606364603458);
                    ArrayAccessors.setDouble(vector, 7, 0.0002831176966198547);
                    ArrayAccessors.setDouble(vector, 8, 0.005507049357736798);
                    ArrayAccessors.setDouble(vector, 9, 0.0005092654275655135);
                    ArrayAccessors.setDouble(vector, 10, 0.01386460111118099);
                    ArrayAccessors.setDouble(vector, 11, 0.1);
                    break;
                case 34:
                    ArrayAccessors.setDouble(vector, 0, 0.12147236434224995);
                    ArrayAccessors.setDouble(vector, 1, 5.502589434355096e-05);
                    ArrayAccessors.setDouble(vector, 2, 0.5436645934873462);
                    ArrayAccessors.setDouble(vector, 3, 0.12552683056858843);
                    ArrayAccessors.setDouble(vector, 4, 0.040080687073523615);
                    ArrayAccessors.setDouble(vector, 5, 0.028244758546414738);
                    ArrayAccessors.setDouble(vector, 6, 0.010003115521070211);
                    ArrayAccessors.setDouble(vector, 7, 0.00011220581093968106);
                    ArrayAccessors.setDouble(vector, 8, 0.008255441614684389);
                    ArrayAccessors.setDouble(vector, 9, 0.005962230342447913);
                    ArrayAccessors.setDouble(vector, 10, 0.01662274679839176);
                    ArrayAccessors.setDouble(vector, 11, 0.1);
                    break;
                case 35:
                    ArrayAccessors.setDouble(vector, 0, 0.1570221471436346);
                    ArrayAccessors.setDouble(vector, 1, 4.239306704093436e-05);
                    ArrayAccessors.setDouble(vector, 2, 0.46825140598694176);
                    ArrayAccessors.setDouble(vector, 3, 0.19961423841615195);
                    ArrayAccessors.setDouble(vector, 4, 0.026586164660279885);
                    ArrayAccessors.setDouble(vector, 5, 0.019952499048602138);
                    ArrayAccessors.setDouble(vector, 6, 0.0066594563922373964);
                    ArrayAccessors.setDouble(vector, 7, 8.464533325495495e-05);
                    ArrayAccessors.setDouble(vector, 8, 0.01167435648673682);
                    ArrayAccessors.setDouble(vector, 9, 0.0004789236124860279);
                    ArrayAccessors.setDouble(vector, 10, 0.009633769852633757);
                    ArrayAccessors.setDouble(vector, 11, 0.1);
                    break;
                case 36:
                    ArrayAccessors.setDouble(vector, 0, 0.15736398899925375);
                    ArrayAccessors.setDouble(vector, 1, 5.9136757473452185e-05);
                    ArrayAccessors.setDouble(vector, 2, 0.4382035713772688);
                    ArrayAccessors.setDouble(vector, 3, 0.17172811603494706);
                    ArrayAccessors.setDouble(vector, 4, 0.022051913808882054);
                    ArrayAccessors.setDouble(vector, 5, 0.0567379948931372);
                    ArrayAccessors.setDouble(vector, 6, 0.009093334072650323);
                    ArrayAccessors.setDouble(vector, 7, 0.0001494959046780273);
                    ArrayAccessors.setDouble(vector, 8, 0.01101593117569486);
                    ArrayAccessors.setDouble(vector, 9, 0.014862043074189877);
                    ArrayAccessors.setDouble(vector, 10, 0.01873447390182445);
                    ArrayAccessors.setDouble(vector, 11, 0.1);
                    break;
                case 37:
                    ArrayAccessors.setDouble(vector, 0, 0.157554253409756);
                    ArrayAccessors.setDouble(vector, 1, 7.839653435244951e-05);
                    ArrayAccessors.setDouble(vector, 2, 0.4594084765988316);
                    ArrayAccessors.setDouble(vector, 3, 0.18755760422265555);
                    ArrayAccessors.setDouble(vector, 4, 0.029149494943951963);
                    ArrayAccessors.setDouble(vector, 5, 0.02410010598050902);
                    ArrayAccessors.setDouble(vector, 6, 0.005777303983340041);
                    ArrayAccessors.setDouble(vector, 7, 8.244120985792289e-05);
                    ArrayAccessors.setDouble(vector, 8, 0.0084454995840092);
                    ArrayAccessors.setDouble(vector, 9, 0.018564576848152572);
                    ArrayAccessors.setDouble(vector, 10, 0.00928184668458364);
                    ArrayAccessors.setDouble(vector, 11, 0.1);
                    break;
                case 38:
                    ArrayAccessors.setDouble(vector, 0, 0.15399595102748598);
                    ArrayAccessors.setDouble(vector, 1, 7.695248780470898e-05);
                    ArrayAccessors.setDouble(vector, 2, 0.4689625883906485);
                    ArrayAccessors.setDouble(vector, 3, 0.18005600959460608);
                    ArrayAccessors.setDouble(vector, 4, 0.03972448210080722);
                    ArrayAccessors.setDouble(vector, 5, 0.0319869165906044);
                    ArrayAccessors.setDouble(vector, 6, 0.005773124073030456);
                    ArrayAccessors.setDouble(vector, 7, 5.047338054448303e-05);
                    ArrayAccessors.setDouble(vector, 8, 0.006978444650779787);
                    ArrayAccessors.setDouble(vector, 9, 0.0009709641746362554);
                    ArrayAccessors.setDouble(vector, 10, 0.011424093529052314);
                    ArrayAccessors.setDouble(vector, 11, 0.1);
                    break;
                case 39:
                    ArrayAccessors.setDouble(vector, 0, 0.16230596530078248);
                    ArrayAccessors.setDouble(vector, 1, 4.285391733391337e-05);
                    ArrayAccessors.setDouble(vector, 2, 0.46121566798450514);
                    ArrayAccessors.setDouble(vector, 3, 0.15266369206575886);
                    ArrayAccessors.setDouble(vector, 4, 0.03714504189453466);
                    ArrayAccessors.setDouble(vector, 5, 0.040306393457366106);
                    ArrayAccessors.setDouble(vector, 6, 0.0067873326993750744);
                    ArrayAccessors.setDouble(vector, 7, 6.062846573609911e-05);
                    ArrayAccessors.setDouble(vector, 8, 0.01457738018312181);
                    ArrayAccessors.setDouble(vector, 9, 0.011987213816392018);
                    ArrayAccessors.setDouble(vector, 10, 0.012907830215093553);
                    ArrayAccessors.setDouble(vector, 11, 0.1);
                    break;
                case 40:
                    ArrayAccessors.setDouble(vector, 0, 0.16942312453136626);
                    ArrayAccessors.setDouble(vector, 1, 0.00013299601351538139);
                    ArrayAccessors.setDouble(vector, 2, 0.3663178702160439);
                    ArrayAccessors.setDouble(vector, 3, 0.2022897059153798);
                    ArrayAccessors.setDouble(vector, 4, 0.05859105287663813);
                    ArrayAccessors.setDouble(vector, 5, 0.05725345618872162);
                    ArrayAccessors.setDouble(vector, 6, 0.008574616814965135);
                    ArrayAccessors.setDouble(vector, 7, 0.00011935430634559169);
                    ArrayAccessors.setDouble(vector, 8, 0.010303307467306351);
                    ArrayAccessors.setDouble(vector, 9, 0.017793194918353916);
                    ArrayAccessors.setDouble(vector, 10, 0.009201320751363517);
                    ArrayAccessors.setDouble(vector, 11, 0.1);
                    break;
                case 41:
                    ArrayAccessors.setDouble(vector, 0, 0.22108150316644898);
                    ArrayAccessors.setDouble(vector, 1, 6.320646570483482e-05);
                    ArrayAccessors.setDouble(vector, 2, 0.34279268885114517);
                    ArrayAccessors.setDouble(vector, 3, 0.2191745779144198);
                    ArrayAccessors.setDouble(vector, 4, 0.051034238959221816);
                    ArrayAccessors.setDouble(vector, 5, 0.03919893381442148);
                    ArrayAccessors.setDouble(vector, 6, 0.0053400340607705436);
                    ArrayAccessors.setDouble(vector, 7, 8.53575353823368e-05);
                    ArrayAccessors.setDouble(vector, 8, 0.007007599204389391);
                    ArrayAccessors.setDouble(vector, 9, 0.0068335493695269485);
                    ArrayAccessors.setDouble(vector, 10, 0.0073883106585684016);
                    ArrayAccessors.setDouble(vector, 11, 0.1);
                    break;
                case 42:
                    ArrayAccessors.setDouble(vector, 0, 0.20067280936836498);
                    ArrayAccessors.setDouble(vector, 1, 3.992389452098765e-05);
                    ArrayAccessors.setDouble(vector, 2, 0.31904698780270746);
                    ArrayAccessors.setDouble(vector, 3, 0.23235933629285796);
                    ArrayAccessors.setDouble(vector, 4, 0.060757944014516174);
                    ArrayAccessors.setDouble(vector, 5, 0.04592406903033636);
                    ArrayAccessors.setDouble(vector, 6, 0.0063635240641054);
                    ArrayAccessors.setDouble(vector, 7, 4.991999484393212e-05);
                    ArrayAccessors.setDouble(vector, 8, 0.009347589767029553);
                    ArrayAccessors.setDouble(vector, 9, 0.014404456918958121);
                    ArrayAccessors.setDouble(vector, 10, 0.011033438851759383);
                    ArrayAccessors.setDouble(vector, 11, 0.1);
                    break;
                case 43:
                    ArrayAccessors.setDouble(vector, 0, 0.16874081285574738);
                    ArrayAccessors.setDouble(vector, 1, 0.0006064650835425471);
                    ArrayAccessors.setDouble(vector, 2, 0.2952109246159908);
                    ArrayAccessors.setDouble(vector, 3, 0.2764860337155974);
                    ArrayAccessors.setDouble(vector, 4, 0.07231211729962599);
                    ArrayAccessors.setDouble(vector, 5, 0.046520278658751406);
                    ArrayAccessors.setDouble(vector, 6, 0.007400523282427986);
                    ArrayAccessors.setDouble(vector, 7, 0.001660532702298495);
                    ArrayAccessors.setDouble(vector, 8, 0.00890862852903706);
                    ArrayAccessors.setDouble(vector, 9, 0.015101015303503561);
                    ArrayAccessors.setDouble(vector, 10, 0.007052667953477062);
                    ArrayAccessors.setDouble(vector, 11, 0.1);
                    break;
                case 44:
                    ArrayAccessors.setDouble(vector, 0, 0.21295353448197712);
                    ArrayAccessors.setDouble(vector, 1, 0.00012506313092228833);
                    ArrayAccessors.setDouble(vector, 2, 0.24553443301413228);
                    ArrayAccessors.setDouble(vector, 3, 0.28063534975956167);
                    ArrayAccessors.setDouble(vector, 4, 0.07344095016458412);
                    ArrayAccessors.setDouble(vector, 5, 0.04060356532181597);
                    ArrayAccessors.setDouble(vector, 6, 0.007361890548082408);
                    ArrayAccessors.setDouble(vector, 7, 6.649057785268802e-05);
                    ArrayAccessors.setDouble(vector, 8, 0.011671576203984544);
                    ArrayAccessors.setDouble(vector, 9, 0.014818701655803856);
                    ArrayAccessors.setDouble(vector, 10, 0.012788445141282917);
                    ArrayAccessors.setDouble(vector, 11, 0.1);
                    break;
                case 45:
                    ArrayAccessors.setDouble(vector, 0, 0.18214624005966804);
                    ArrayAccessors.setDouble(vector, 1, 3.6476304317013925e-05);
                    ArrayAccessors.setDouble(vector, 2, 0.27544658676667455);
                    ArrayAccessors.setDouble(vector, 3, 0.2703826967345087);
                    ArrayAccessors.setDouble(vector, 4, 0.09328207009856378);
                    ArrayAccessors.setDouble(vector, 5, 0.03798970942880025);
                    ArrayAccessors.setDouble(vector, 6, 0.0029201211160947687);
                    ArrayAccessors.setDouble(vector, 7, 2.8993292265091657e-05);
                    ArrayAccessors.setDouble(vector, 8, 0.006061023018904352);
                    ArrayAccessors.setDouble(vector, 9, 0.027650201897303595);
                    ArrayAccessors.setDouble(vector, 10, 0.004055881282899518);
                    ArrayAccessors.setDouble(vector, 11, 0.1);
                    break;
                case 46:
                    ArrayAccessors.setDouble(vector, 0, 0.21277279929193982);
                    ArrayAccessors.setDouble(vector, 1, 5.7421717561257176e-05);
                    ArrayAccessors.setDouble(vector, 2, 0.2594209476374375);
                    ArrayAccessors.setDouble(vector, 3, 0.2575265889152377);
                    ArrayAccessors.setDouble(vector, 4, 0.08082496886921019);
                    ArrayAccessors.setDouble(vector, 5, 0.05084606243691391);
                    ArrayAccessors.setDouble(vector, 6, 0.005820019946519677);
                    ArrayAccessors.setDouble(vector, 7, 6.040995065520175e-05);
                    ArrayAccessors.setDouble(vector, 8, 0.008570257473553465);
                    ArrayAccessors.setDouble(vector, 9, 0.015359797278246257);
                    ArrayAccessors.setDouble(vector, 10, 0.00874072648272537);
                    ArrayAccessors.setDouble(vector, 11, 0.1);
                    break;
                case 47:
                    ArrayAccessors.setDouble(vector, 0, 0.21554698587774004);
                    ArrayAccessors.setDouble(vector, 1, 1.5832634857806466e-05);
                    ArrayAccessors.setDouble(vector, 2, 0.2307403423524911);
                    ArrayAccessors.setDouble(vector, 3, 0.2788703393029712);
                    ArrayAccessors.setDouble(vector, 4, 0.09052892700140286);
                    ArrayAccessors.setDouble(vector, 5, 0.04814320846959807);
                    ArrayAccessors.setDouble(vector, 6, 0.002614891984641066);
                    ArrayAccessors.setDouble(vector, 7, 2.605206426633066e-05);
                    ArrayAccessors.setDouble(vector, 8, 0.004771527581545478);
                    ArrayAccessors.setDouble(vector, 9, 0.023374541933825);
                    ArrayAccessors.setDouble(vector, 10, 0.005367350796661044);
                    ArrayAccessors.setDouble(vector, 11, 0.1);
                    break;
                case 48:
                    ArrayAccessors.setDouble(vector, 0, 0.21988575250705197);
                    ArrayAccessors.setDouble(vector, 1, 1.969852458485743e-05);
                    ArrayAccessors.setDouble(vector, 2, 0.23817449100388083);
                    ArrayAccessors.setDouble(vector, 3, 0.28997574420698397);
                    ArrayAccessors.setDouble(vector, 4, 0.07649161269747182);
                    ArrayAccessors.setDouble(vector, 5, 0.04021315957883517);
                    ArrayAccessors.setDouble(vector, 6, 0.003735638876685493);
                    ArrayAccessors.setDouble(vector, 7, 2.286725203482583e-05);
                    ArrayAccessors.setDouble(vector, 8, 0.008469470843494307);
                    ArrayAccessors.setDouble(vector, 9, 0.01845630470028629);
                    ArrayAccessors.setDouble(vector, 10, 0.004555259808690674);
                    ArrayAccessors.setDouble(vector, 11, 0.1);
                    break;
                case 49:
                    ArrayAccessors.setDouble(vector, 0, 0.2149342210325935);
                    ArrayAccessors.setDouble(vector, 1, 6.258767622734134e-05);
                    ArrayAccessors.setDouble(vector, 2, 0.22172834182870735);
                    ArrayAccessors.setDouble(vector, 3, 0.28488332990764226);
                    ArrayAccessors.setDouble(vector, 4, 0.08555217868038668);
                    ArrayAccessors.setDouble(vector, 5, 0.04576921021708772);
                    ArrayAccessors.setDouble(vector, 6, 0.0046261906735223695);
                    ArrayAccessors.setDouble(vector, 7, 7.46453244691503e-05);
                    ArrayAccessors.setDouble(vector, 8, 0.008265775500452533);
                    ArrayAccessors.setDouble(vector, 9, 0.02654929779807936);
                    ArrayAccessors.setDouble(vector, 10, 0.007554221360831921);
                    ArrayAccessors.setDouble(vector, 11, 0.1);
                    break;
                case 50:
                    ArrayAccessors.setDouble(vector, 0, 0.20121236950490592);
                    ArrayAccessors.setDouble(vector, 1, 7.430111568242511e-05);
                    ArrayAccessors.setDouble(vector, 2, 0.16562574868312369);
                    ArrayAccessors.setDouble(vector, 3, 0.33532461438344924);
                    ArrayAccessors.setDouble(vector, 4, 0.09409818835591136);
                    ArrayAccessors.setDouble(vector, 5, 0.04894368248981931);
                    ArrayAccessors.setDouble(vector, 6, 0.005915192417487909);
                    ArrayAccessors.setDouble(vector, 7, 9.639894384534206e-05);
                    ArrayAccessors.setDouble(vector, 8, 0.008594516361833426);
                    ArrayAccessors.setDouble(vector, 9, 0.03206216931152006);
                    ArrayAccessors.setDouble(vector, 10, 0.008052818432421113);
                    ArrayAccessors.setDouble(vector, 11, 0.1);
                    break;
                case 51:
                    ArrayAccessors.setDouble(vector, 0, 0.22355157084066116);
                    ArrayAccessors.setDouble(vector, 1, 3.5538105327326224e-05);
                    ArrayAccessors.setDouble(vector, 2, 0.17560138250759044);
                    ArrayAccessors.setDouble(vector, 3, 0.2981649610006021);
                    ArrayAccessors.setDouble(vector, 4, 0.11211494780840546);
                    ArrayAccessors.setDouble(vector, 5, 0.05415627055989417);
                    ArrayAccessors.setDouble(vector, 6, 0.003882155576872059);
                    ArrayAccessors.setDouble(vector, 7, 3.103430276546281e-05);
                    ArrayAccessors.setDouble(vector, 8, 0.006655241113344138);
                    ArrayAccessors.setDouble(vector, 9, 0.018763297879968024);
                    ArrayAccessors.setDouble(vector, 10, 0.007043600304569072);
                    ArrayAccessors.setDouble(vector, 11, 0.1);
                    break;
                case 52:
                    ArrayAccessors.setDouble(vector, 0, 0.22328543081000446);
                    ArrayAccessors.setDouble(vector, 1, 4.1700448151431327e-05);
                    ArrayAccessors.setDouble(vector, 2, 0.16421706243179068);
                    ArrayAccessors.setDouble(vector, 3, 0.317337803239275);
                    ArrayAccessors.setDouble(vector, 4, 0.10434476313614617);
                    ArrayAccessors.setDouble(vector, 5, 0.053412105354044205);
                    ArrayAccessors.setDouble(vector, 6, 0.0030111452662094735);
                    ArrayAccessors.setDouble(vector, 7, 2.5383842998582728e-05);
                    ArrayAccessors.setDouble(vector, 8, 0.00476305267183784);
                    ArrayAccessors.setDouble(vector, 9, 0.026444734737382153);
                    ArrayAccessors.setDouble(vector, 10, 0.003116818062159539);
                    ArrayAccessors.setDouble(vector, 11, 0.1);
                    break;
                case 53:
                    ArrayAccessors.setDouble(vector, 0, 0.23945132132960203);
                    ArrayAccessors.setDouble(vector, 1, 2.6261173185477828e-05);
                    ArrayAccessors.setDouble(vector, 2, 0.1280184866328249);
                    ArrayAccessors.setDouble(vector, 3, 0.30975107627700793);
                    ArrayAccessors.setDouble(vector, 4, 0.12566404574884937);
                    ArrayAccessors.setDouble(vector, 5, 0.05481768525625216);
                    ArrayAccessors.setDouble(vector, 6, 0.0030033364808090646);
                    ArrayAccessors.setDouble(vector, 7, 1.593658148890096e-05);
                    ArrayAccessors.setDouble(vector, 8, 0.00628111586178644);
                    ArrayAccessors.setDouble(vector, 9, 0.028237418674918493);
                    ArrayAccessors.setDouble(vector, 10, 0.004733315983274766);
                    ArrayAccessors.setDouble(vector, 11, 0.1);
                    break;
                case 54:
                    ArrayAccessors.setDouble(vector, 0, 0.2098124073853181);
                    ArrayAccessors.setDouble(vector, 1, 1.8180085929964755e-05);
                    ArrayAccessors.setDouble(vector, 2, 0.13867466971171394);
                    ArrayAccessors.setDouble(vector, 3, 0.31078296162194935);
                    ArrayAccessors.setDouble(vector, 4, 0.13856328332906687);
                    ArrayAccessors.setDouble(vector, 5, 0.0491064534328045);
                    ArrayAccessors.setDouble(vector, 6, 0.002412868220877914);
                    ArrayAccessors.setDouble(vector, 7, 1.634501603988062e-05);
                    ArrayAccessors.setDouble(vector, 8, 0.005124221708535235);
                    ArrayAccessors.setDouble(vector, 9, 0.0432746601127326);
                    ArrayAccessors.setDouble(vector, 10, 0.00221394937503145);
                    ArrayAccessors.setDouble(vector, 11, 0.1);
                    break;
                case 55:
                    ArrayAccessors.setDouble(vector, 0, 0.20428364876470606);
                    ArrayAccessors.setDouble(vector, 1, 3.68619263318967e-05);
                    ArrayAccessors.setDouble(vector, 2, 0.1149072060447203);
                    ArrayAccessors.setDouble(vector, 3, 0.33637330441690494);
                    ArrayAccessors.setDouble(vector, 4, 0.12919261447806002);
                    ArrayAccessors.setDouble(vector, 5, 0.057395809618138616);
                    ArrayAccessors.setDouble(vector, 6, 0.0035195102241842038);
                    ArrayAccessors.setDouble(vector, 7, 2.5442769959887773e-05);
                    ArrayAccessors.setDouble(vector, 8, 0.007679997454958078);
                    ArrayAccessors.setDouble(vector, 9, 0.04137254558862187);
                    ArrayAccessors.setDouble(vector, 10, 0.005213058713414117);
                    ArrayAccessors.setDouble(vector, 11, 0.1);
                    break;
                case 56:
                    ArrayAccessors.setDouble(vector, 0, 0.22092954588881628);
                    ArrayAccessors.setDouble(vector, 1, 1.6914138846647397e-05);
                    ArrayAccessors.setDouble(vector, 2, 0.09806469961460833);
                    ArrayAccessors.setDouble(vector, 3, 0.35474869082791116);
                    ArrayAccessors.setDouble(vector, 4, 0.1329769860525332);
                    ArrayAccessors.setDouble(vector, 5, 0.0500703933548013);
                    ArrayAccessors.setDouble(vector, 6, 0.0020723760524009806);
                    ArrayAccessors.setDouble(vector, 7, 1.2022652161420949e-05);
                    ArrayAccessors.setDouble(vector, 8, 0.004915582105621356);
                    ArrayAccessors.setDouble(vector, 9, 0.0339679891486895);
                    ArrayAccessors.setDouble(vector, 10, 0.00222480016360955);
                    ArrayAccessors.setDouble(vector, 11, 0.1);
                    break;
                case 57:
                    ArrayAccessors.setDouble(vector, 0, 0.19498871799215498);
                    ArrayAccessors.setDouble(vector, 1, 7.921560504735641e-05);
                    ArrayAccessors.setDouble(vector, 2, 0.07623313419136744);
                    ArrayAccessors.setDouble(vector, 3, 0.36394875144246935);
                    ArrayAccessors.setDouble(vector, 4, 0.13363697348596948);
                    ArrayAccessors.setDouble(vector, 5, 0.06090245387600391);
                    ArrayAccessors.setDouble(vector, 6, 0.003237705534661971);
                    ArrayAccessors.setDouble(vector, 7, 2.9644303062719566e-05);
                    ArrayAccessors.setDouble(vector, 8, 0.005390025307194263);
                    ArrayAccessors.setDouble(vector, 9, 0.057803511236845094);
                    ArrayAccessors.setDouble(vector, 10, 0.003749867025223542);
                    ArrayAccessors.setDouble(vector, 11, 0.1);
                    break;
                case 58:
                    ArrayAccessors.setDouble(vector, 0, 0.199812396494317);
                    ArrayAccessors.setDouble(vector, 1, 1.287945813855973e-05);
                    ArrayAccessors.setDouble(vector, 2, 0.07177704837727131);
                    ArrayAccessors.setDouble(vector, 3, 0.3587124392951659);
                    ArrayAccessors.setDouble(vector, 4, 0.14503781935437535);
                    ArrayAccessors.setDouble(vector, 5, 0.06233556833188656);
                    ArrayAccessors.setDouble(vector, 6, 0.001939706904592263);
                    ArrayAccessors.setDouble(vector, 7, 9.790155215287828e-06);
                    ArrayAccessors.setDouble(vector, 8, 0.0051005868574260605);
                    ArrayAccessors.setDouble(vector, 9, 0.053331960548519276);
                    ArrayAccessors.setDouble(vector, 10, 0.0019298042230923263);
                    ArrayAccessors.setDouble(vector, 11, 0.1);
                    break;
                case 59:
                    ArrayAccessors.setDouble(vector, 0, 0.1814840984749124);
                    ArrayAccessors.setDouble(vector, 1, 5.0081657652667564e-05);
                    ArrayAccessors.setDouble(vector, 2, 0.06453378991199925);
                    ArrayAccessors.setDouble(vector, 3, 0.3657890406717302);
                    ArrayAccessors.setDouble(vector, 4, 0.15215409382592157);
                    ArrayAccessors.setDouble(vector, 5, 0.06534356236458742);
                    ArrayAccessors.setDouble(vector, 6, 0.003262384046525914);
                    ArrayAccessors.setDouble(vector, 7, 2.4570545560346577e-05);
                    ArrayAccessors.setDouble(vector, 8, 0.006318855311748919);
                    ArrayAccessors.setDouble(vector, 9, 0.05768674487032711);
                    ArrayAccessors.setDouble(vector, 10, 0.0033527783190341913);
                    ArrayAccessors.setDouble(vector, 11, 0.1);
                    break;
                case 60:
                    ArrayAccessors.setDouble(vector, 0, 0.19026631089275609);
                    ArrayAccessors.setDouble(vector, 1, 2.0158925271390277e-05);
                    ArrayAccessors.setDouble(vector, 2, 0.06619436706438582);
                    ArrayAccessors.setDouble(vector, 3, 0.3647220176435544);
                    ArrayAccessors.setDouble(vector, 4, 0.1485265832712747);
                    ArrayAccessors.setDouble(vector, 5, 0.05959998384554318);
                    ArrayAccessors.setDouble(vector, 6, 0.002484117748478864);
                    ArrayAccessors.setDouble(vector, 7, 1.768513277039675e-05);
                    ArrayAccessors.setDouble(vector, 8, 0.005333174073553348);
                    ArrayAccessors.setDouble(vector, 9, 0.06035295881803334);
                    ArrayAccessors.setDouble(vector, 10, 0.0024826425843785553);
                    ArrayAccessors.setDouble(vector, 11, 0.1);
                    break;
                case 61:
                    ArrayAccessors.setDouble(vector, 0, 0.1787611537248701);
                    ArrayAccessors.setDouble(vector, 1, 1.1209266344288027e-05);
                    ArrayAccessors.setDouble(vector, 2, 0.053801159135190145);
                    ArrayAccessors.setDouble(vector, 3, 0.3673924726539647);
                    ArrayAccessors.setDouble(vector, 4, 0.1605254955814825);
                    ArrayAccessors.setDouble(vector, 5, 0.06883520935616003);
                    ArrayAccessors.setDouble(vector, 6, 0.0018770750294097459);
                    ArrayAccessors.setDouble(vector, 7, 9.775603057292627e-06);
                    ArrayAccessors.setDouble(vector, 8, 0.005107035842040895);
                    ArrayAccessors.setDouble(vector, 9, 0.061157382835118346);
                    ArrayAccessors.setDouble(vector, 10, 0.002522030972361855);
                    ArrayAccessors.setDouble(vector, 11, 0.1);
                    break;
                case 62:
                    ArrayAccessors.setDouble(vector, 0, 0.17179770712674955);
                    ArrayAccessors.setDouble(vector, 1, 4.688447505152734e-05);
                    ArrayAccessors.setDouble(vector, 2, 0.05044374226467328);
                    ArrayAccessors.setDouble(vector, 3, 0.36555528611971266);
                    ArrayAccessors.setDouble(vector, 4, 0.1539977294059013);
                    ArrayAccessors.setDouble(vector, 5, 0.07749092543038433);
                    ArrayAccessors.setDouble(vector, 6, 0.00231222949370758);
                    ArrayAccessors.setDouble(vector, 7, 1.4565425037201024e-05);
                    ArrayAccessors.setDouble(vector, 8, 0.0055116008558364);
                    ArrayAccessors.setDouble(vector, 9, 0.07079365246312849);
                    ArrayAccessors.setDouble(vector, 10, 0.0020356769398174952);
                    ArrayAccessors.setDouble(vector, 11, 0.1);
                    break;
                case 63:
                    ArrayAccessors.setDouble(vector, 0, 0.17446269904631065);
                    ArrayAccessors.setDouble(vector, 1, 2.685524098279944e-05);
                    ArrayAccessors.setDouble(vector, 2, 0.046939386119205645);
                    ArrayAccessors.setDouble(vector, 3, 0.3696651021347862);
                    ArrayAccessors.setDouble(vector, 4, 0.15393319750169918);
                    ArrayAccessors.setDouble(vector, 5, 0.07726356966046133);
                    ArrayAccessors.setDouble(vector, 6, 0.0014893975336780054);
                    ArrayAccessors.setDouble(vector, 7, 1.133774215985778e-05);
                    ArrayAccessors.setDouble(vector, 8, 0.0034901810640664103);
                    ArrayAccessors.setDouble(vector, 9, 0.07159546733251458);
                    ArrayAccessors.setDouble(vector, 10, 0.001122806624135243);
                    ArrayAccessors.setDouble(vector, 11, 0.1);
                    break;
                case 64:
                    ArrayAccessors.setDouble(vector, 0, 0.17231768584343585);
                    ArrayAccessors.setDouble(vector, 1, 1.1676905395648861e-05);
                    ArrayAccessors.setDouble(vector, 2, 0.046875217263294564);
                    ArrayAccessors.setDouble(vector, 3, 0.3606521967870272);
                    ArrayAccessors.setDouble(vector, 4, 0.17134908987374184);
                    ArrayAccessors.setDouble(vector, 5, 0.06461036880853303);
                    ArrayAccessors.setDouble(vector, 6, 0.001995583512150796);
                    ArrayAccessors.setDouble(vector, 7, 1.0440843861258541e-05);
                    ArrayAccessors.setDouble(vector, 8, 0.005628134824837794);
                    ArrayAccessors.setDouble(vector, 9, 0.0738821519388486);
                    ArrayAccessors.setDouble(vector, 10, 0.0026674533988735338);
                    ArrayAccessors.setDouble(vector, 11, 0.1);
                    break;
                case 65:
                    ArrayAccessors.setDouble(vector, 0, 0.14896236330116636);
                    ArrayAccessors.setDouble(vector, 1, 1.7587225513207788e-05);
                    ArrayAccessors.setDouble(vector, 2, 0.03742349875993597);
                    ArrayAccessors.setDouble(vector, 3, 0.36895844446704035);
                    ArrayAccessors.setDouble(vector, 4, 0.17461742581965542);
                    ArrayAccessors.setDouble(vector, 5, 0.08298116491865894);
                    ArrayAccessors.setDouble(vector, 6, 0.0016667348687418393);
                    ArrayAccessors.setDouble(vector, 7, 9.993895608637465e-06);
                    ArrayAccessors.setDouble(vector, 8, 0.004236832883505157);
                    ArrayAccessors.setDouble(vector, 9, 0.07966108060405036);
                    ArrayAccessors.setDouble(vector, 10, 0.001464873256123372);
                    ArrayAccessors.setDouble(vector, 11, 0.1);
                    break;
                case 66:
                    ArrayAccessors.setDouble(vector, 0, 0.13992925428389838);
                    ArrayAccessors.setDouble(vector, 1, 3.2864473407536536e-05);
                    ArrayAccessors.setDouble(vector, 2, 0.03159483858938483);
                    ArrayAccessors.setDouble(vector, 3, 0.3932331507074115);
                    ArrayAccessors.setDouble(vector, 4, 0.1649897938416314);
                    ArrayAccessors.setDouble(vector, 5, 0.08096128896968813);
                    ArrayAccessors.setDouble(vector, 6, 0.0017131041998878175);
                    ArrayAccessors.setDouble(vector, 7, 1.3617955681176738e-05);
                    ArrayAccessors.setDouble(vector, 8, 0.004615634507203513);
                    ArrayAccessors.setDouble(vector, 9, 0.08126181707056372);
                    ArrayAccessors.setDouble(vector, 10, 0.0016546354012421753);
                    ArrayAccessors.setDouble(vector, 11, 0.1);
                    break;
                case 67:
                    ArrayAccessors.setDouble(vector, 0, 0.15105222289547432);
                    ArrayAccessors.setDouble(vector, 1, 2.3201493423431254e-05);
                    ArrayAccessors.setDouble(vector, 2, 0.023445251712261677);
                    ArrayAccessors.setDouble(vector, 3, 0.37021747569453306);
                    ArrayAccessors.setDouble(vector, 4, 0.17093532180431012);
                    ArrayAccessors.setDouble(vector, 5, 0.0821410250811073);
                    ArrayAccessors.setDouble(vector, 6, 0.002336333225014603);
                    ArrayAccessors.setDouble(vector, 7, 1.2758615296421187e-05);
                    ArrayAccessors.setDouble(vector, 8, 0.0049624137913002395);
                    ArrayAccessors.setDouble(vector, 9, 0.0922139332909776);
                    ArrayAccessors.setDouble(vector, 10, 0.0026600623963012006);
                    ArrayAccessors.setDouble(vector, 11, 0.1);
                    break;
                case 68:
                    ArrayAccessors.setDouble(vector, 0, 0.13213043675274197);
                    ArrayAccessors.setDouble(vector, 1, 2.5378848194940553e-05);
                    ArrayAccessors.setDouble(vector, 2, 0.029726975209096142);
                    ArrayAccessors.setDouble(vector, 3, 0.38053594545047537);
                    ArrayAccessors.setDouble(vector, 4, 0.15039085117362627);
                    ArrayAccessors.setDouble(vector, 5, 0.08722616705116272);
                    ArrayAccessors.setDouble(vector, 6, 0.0016127364137238937);
                    ArrayAccessors.setDouble(vector, 7, 9.742117672050648e-06);
                    ArrayAccessors.setDouble(vector, 8, 0.004553175852696817);
                    ArrayAccessors.setDouble(vector, 9, 0.11216336138414969);
                    ArrayAccessors.setDouble(vector, 10, 0.0016252297464601393);
                    ArrayAccessors.setDouble(vector, 11, 0.1);
                    break;
                case 69:
                    ArrayAccessors.setDouble(vector, 0, 0.12201100659993154);
                    ArrayAccessors.setDouble(vector, 1, 5.012110839958876e-05);
                    ArrayAccessors.setDouble(vector, 2, 0.02115124191340058);
                    ArrayAccessors.setDouble(vector, 3, 0.38799679800314857);
                    ArrayAccessors.setDouble(vector, 4, 0.16326440118957486);
                    ArrayAccessors.setDouble(vector, 5, 0.09013447315929643);
                    ArrayAccessors.setDouble(vector, 6, 0.0022110894776828332);
                    ArrayAccessors.setDouble(vector, 7, 1.6454494118534567e-05);
                    ArrayAccessors.setDouble(vector, 8, 0.0046016173923222525);
                    ArrayAccessors.setDouble(vector, 9, 0.10686108308359979);
                    ArrayAccessors.setDouble(vector, 10, 0.0017017135785251322);
                    ArrayAccessors.setDouble(vector, 11, 0.1);
                    break;
                case 70:
                    ArrayAccessors.setDouble(vector, 0, 0.10716804403981502);
                    ArrayAccessors.setDouble(vector, 1, 4.568644104110682e-05);
                    ArrayAccessors.setDouble(vector, 2, 0.021172742136306783);
                    ArrayAccessors.setDouble(vector, 3, 0.38049707971146995);
                    ArrayAccessors.setDouble(vector, 4, 0.16651032412145955);
                    ArrayAccessors.setDouble(vector, 5, 0.11184710804785307);
                    ArrayAccessors.setDouble(vector, 6, 0.002051717311137208);
                    ArrayAccessors.setDouble(vector, 7, 1.6130512188447118e-05);
                    ArrayAccessors.setDouble(vector, 8, 0.004250078336273203);
                    ArrayAccessors.setDouble(vector, 9, 0.10508663046930386);
                    ArrayAccessors.setDouble(vector, 10, 0.0013544588731516593);
                    ArrayAccessors.setDouble(vector, 11, 0.1);
                    break;
                case 71:
                    ArrayAccessors.setDouble(vector, 0, 0.11484747093850821);
                    ArrayAccessors.setDouble(vector, 1, 3.514266271649141e-05);
                    ArrayAccessors.setDouble(vector, 2, 0.015037301682890634);
                    ArrayAccessors.setDouble(vector, 3, 0.3742861330659069);
                    ArrayAccessors.setDouble(vector, 4, 0.16961308589005955);
                    ArrayAccessors.setDouble(vector, 5, 0.10586536850247877);
                    ArrayAccessors.setDouble(vector, 6, 0.0019411014378627942);
                    ArrayAccessors.setDouble(vector, 7, 1.3127063306633173e-05);
                    ArrayAccessors.setDouble(vector, 8, 0.004850835516153099);
                    ArrayAccessors.setDouble(vector, 9, 0.11225225254322169);
                    ArrayAccessors.setDouble(vector, 10, 0.0012581806968954402);
                    ArrayAccessors.setDouble(vector, 11, 0.1);
                    break;
                case 72:
                    ArrayAccessors.setDouble(vector, 0, 0.09483090398905439);
                    ArrayAccessors.setDouble(vector, 1, 2.0956481428004843e-05);
                    ArrayAccessors.setDouble(vector, 2, 0.016862046395055848);
                    ArrayAccessors.setDouble(vector, 3, 0.3779729247541198);
                    ArrayAccessors.setDouble(vector, 4, 0.1651690475122052);
                    ArrayAccessors.setDouble(vector, 5, 0.11437382422049044);
                    ArrayAccessors.setDouble(vector, 6, 0.0016241922002881626);
                    ArrayAccessors.setDouble(vector, 7, 1.2707179678969983e-05);
                    ArrayAccessors.setDouble(vector, 8, 0.004045701164348815);
                    ArrayAccessors.setDouble(vector, 9, 0.12389975379955154);
                    ArrayAccessors.setDouble(vector, 10, 0.001187942303778945);
                    ArrayAccessors.setDouble(vector, 11, 0.1);
                    break;
                case 73:
                    ArrayAccessors.setDouble(vector, 0, 0.10002513040389589);
                    ArrayAccessors.setDouble(vector, 1, 5.651234997662041e-05);
                    ArrayAccessors.setDouble(vector, 2, 0.01502166138838445);
                    ArrayAccessors.setDouble(vector, 3, 0.36838314001390876);
                    ArrayAccessors.setDouble(vector, 4, 0.17303075462875503);
                    ArrayAccessors.setDouble(vector, 5, 0.10833602674955234);
                    ArrayAccessors.setDouble(vector, 6, 0.0027700860399031847);
                    ArrayAccessors.setDouble(vector, 7, 1.7800617174626854e-05);
                    ArrayAccessors.setDouble(vector, 8, 0.006653465655000467);
                    ArrayAccessors.setDouble(vector, 9, 0.12318295394019635);
                    ArrayAccessors.setDouble(vector, 10, 0.002522468213252391);
                    ArrayAccessors.setDouble(vector, 11, 0.1);
                    break;
                case 74:
                    ArrayAccessors.setDouble(vector, 0, 0.08028190653233004);
                    ArrayAccessors.setDouble(vector, 1, 5.219906656519804e-05);
                    ArrayAccessors.setDouble(vector, 2, 0.008321687195659703);
                    ArrayAccessors.setDouble(vector, 3, 0.357835131637435);
                    ArrayAccessors.setDouble(vector, 4, 0.16244940053855156);
                    ArrayAccessors.setDouble(vector, 5, 0.11705541022718391);
                    ArrayAccessors.setDouble(vector, 6, 0.002204889595237318);
                    ArrayAccessors.setDouble(vector, 7, 1.5493760860977425e-05);
                    ArrayAccessors.setDouble(vector, 8, 0.005492898574369927);
                    ArrayAccessors.setDouble(vector, 9, 0.16487363468887117);
                    ArrayAccessors.setDouble(vector, 10, 0.0014173481829352027);
                    ArrayAccessors.setDouble(vector, 11, 0.1);
                    break;
                case 75:
                    ArrayAccessors.setDouble(vector, 0, 0.09075488343637436);
                    ArrayAccessors.setDouble(vector, 1, 7.559365649577072e-05);
                    ArrayAccessors.setDouble(vector, 2, 0.008920101886352876);
                    ArrayAccessors.setDouble(vector, 3, 0.3493385600747943);
                    ArrayAccessors.setDouble(vector, 4, 0.17230547238557178);
                    ArrayAccessors.setDouble(vector, 5, 0.11616889673583891);
                    ArrayAccessors.setDouble(vector, 6, 0.0021711134593338823);
                    ArrayAccessors.setDouble(vector, 7, 2.3933710437851942e-05);
                    ArrayAccessors.setDouble(vector, 8, 0.0047253518254401035);
                    ArrayAccessors.setDouble(vector, 9, 0.15407159723535843);
                    ArrayAccessors.setDouble(vector, 10, 0.0014444955940016578);
                    ArrayAccessors.setDouble(vector, 11, 0.1);
                    break;
                case 76:
                    ArrayAccessors.setDouble(vector, 0, 0.07393744536552728);
                    ArrayAccessors.setDouble(vector, 1, 6.784033999839584e-05);
                    ArrayAccessors.setDouble(vector, 2, 0.005716523759763549);
                    ArrayAccessors.setDouble(vector, 3, 0.3578652057761453);
                    ArrayAccessors.setDouble(vector, 4, 0.16994635158190144);
                    ArrayAccessors.setDouble(vector, 5, 0.10627367421767762);
                    ArrayAccessors.setDouble(vector, 6, 0.0019291913512081787);
                    ArrayAccessors.setDouble(vector, 7, 2.2270757264889242e-05);
                    ArrayAccessors.setDouble(vector, 8, 0.004660688373112025);
                    ArrayAccessors.setDouble(vector, 9, 0.17835811210887742);
                    ArrayAccessors.setDouble(vector, 10, 0.0012226963685239456);
                    ArrayAccessors.setDouble(vector, 11, 0.1);
                    break;
                case 77:
                    ArrayAccessors.setDouble(vector, 0, 0.05982887114087314);
                    ArrayAccessors.setDouble(vector, 1, 3.0344791624642733e-05);
                    ArrayAccessors.setDouble(vector, 2, 0.011258866671941072);
                    ArrayAccessors.setDouble(vector, 3, 0.3555537435954497);
                    ArrayAccessors.setDouble(vector, 4, 0.175871133085433);
                    ArrayAccessors.setDouble(vector, 5, 0.13139123395982416);
                    ArrayAccessors.setDouble(vector, 6, 0.002005723279924732);
                    ArrayAccessors.setDouble(vector, 7, 1.1628746263843108e-05);
                    ArrayAccessors.setDouble(vector, 8, 0.005605693753215665);
                    ArrayAccessors.setDouble(vector, 9, 0.15644418279572575);
                    ArrayAccessors.setDouble(vector, 10, 0.0019985781797238734);
                    ArrayAccessors.setDouble(vector, 11, 0.1);
                    break;
                case 78:
                    ArrayAccessors.setDouble(vector, 0, 0.07154418061484256);
                    ArrayAccessors.setDouble(vector, 1, 2.3487948783277615e-05);
                    ArrayAccessors.setDouble(vector, 2, 0.005832447122833834);
                    ArrayAccessors.setDouble(vector, 3, 0.3415321931743717);
                    ArrayAccessors.setDouble(vector, 4, 0.17859845818857945);
                    ArrayAccessors.setDouble(vector, 5, 0.1339489680231058);
                    ArrayAccessors.setDouble(vector, 6, 0.00140306391958062);
                    ArrayAccessors.setDouble(vector, 7, 9.956824614873381e-06);
                    ArrayAccessors.setDouble(vector, 8, 0.003866614846662704);
                    ArrayAccessors.setDouble(vector, 9, 0.16225754246446167);
                    ArrayAccessors.setDouble(vector, 10, 0.000983086872163658);
                    ArrayAccessors.setDouble(vector, 11, 0.1);
                    break;
                case 79:
                    ArrayAccessors.setDouble(vector, 0, 0.06418646328131963);
                    ArrayAccessors.setDouble(vector, 1, 1.8859779587516656e-05);
                    ArrayAccessors.setDouble(vector, 2, 0.002783994135251838);
                    ArrayAccessors.setDouble(vector, 3, 0.33526633793247046);
                    ArrayAccessors.setDouble(vector, 4, 0.17996344967594155);
                    ArrayAccessors.setDouble(vector, 5, 0.15534039944908754);
                    ArrayAccessors.setDouble(vector, 6, 0.0013603385943136038);
                    ArrayAccessors.setDouble(vector, 7, 1.0064826509430622e-05);
                    ArrayAccessors.setDouble(vector, 8, 0.003900944583715178);
                    ArrayAccessors.setDouble(vector, 9, 0.156269394047419);
                    ArrayAccessors.setDouble(vector, 10, 0.0008997536943837339);
                    ArrayAccessors.setDouble(vector, 11, 0.1);
                    break;
                case 80:
                    ArrayAccessors.setDouble(vector, 0, 0.05017198076323765);
                    ArrayAccessors.setDouble(vector, 1, 4.2926002747133875e-05);
                    ArrayAccessors.setDouble(vector, 2, 0.00932965671567407);
                    ArrayAccessors.setDouble(vector, 3, 0.33080572646942724);
                    ArrayAccessors.setDouble(vector, 4, 0.15137908985982035);
                    ArrayAccessors.setDouble(vector, 5, 0.14694257731510307);
                    ArrayAccessors.setDouble(vector, 6, 0.0018290397344005226);
                    ArrayAccessors.setDouble(vector, 7, 1.4886612612393591e-05);
                    ArrayAccessors.setDouble(vector, 8, 0.004082638519590715);
                    ArrayAccessors.setDouble(vector, 9, 0.2040791052057635);
                    ArrayAccessors.setDouble(vector, 10, 0.0013223728016233368);
                    ArrayAccessors.setDouble(vector, 11, 0.1);
                    break;
                case 81:
                    ArrayAccessors.setDouble(vector, 0, 0.025117866021603708);
                    ArrayAccessors.setDouble(vector, 1, 9.859892291014297e-05);
                    ArrayAccessors.setDouble(vector, 2, 0.0012984550542763404);
                    ArrayAccessors.setDouble(vector, 3, 0.3171729610951564);
                    ArrayAccessors.setDouble(vector, 4, 0.17160320499221024);
                    ArrayAccessors.setDouble(vector, 5, 0.1715763905783281);
                    ArrayAccessors.setDouble(vector, 6, 0.0026188152829217746);
                    ArrayAccessors.setDouble(vector, 7, 2.715087769313354e-05);
                    ArrayAccessors.setDouble(vector, 8, 0.0053854200725549405);
                    ArrayAccessors.setDouble(vector, 9, 0.20365731795360784);
                    ArrayAccessors.setDouble(vector, 10, 0.001443819148737301);
                    ArrayAccessors.setDouble(vector, 11, 0.1);
                    break;
                case 82:
                    ArrayAccessors.setDouble(vector, 0, 0.039591766218095216);
                    ArrayAccessors.setDouble(vector, 1, 2.9407135290755966e-05);
                    ArrayAccessors.setDouble(vector, 2, 0.006467697918185428);
                    ArrayAccessors.setDouble(vector, 3, 0.3387915681857871);
                    ArrayAccessors.setDouble(vector, 4, 0.12589178054128672);
                    ArrayAccessors.setDouble(vector, 5, 0.168092264010095);
                    ArrayAccessors.setDouble(vector, 6, 0.0016025488252514044);
                    ArrayAccessors.setDouble(vector, 7, 1.2589762855001442e-05);
                    ArrayAccessors.setDouble(vector, 8, 0.004635561774714645);
                    ArrayAccessors.setDouble(vector, 9, 0.21383206061460933);
                    ArrayAccessors.setDouble(vector, 10, 0.0010527550138297239);
                    ArrayAccessors.setDouble(vector, 11, 0.1);
                    break;
                case 83:
                    ArrayAccessors.setDouble(vector, 0, 0.0339635929105801);
                    ArrayAccessors.setDouble(vector, 1, 4.560092421975999e-05);
                    ArrayAccessors.setDouble(vector, 2, 0.005285094998337633);
                    ArrayAccessors.setDouble(vector, 3, 0.31445154508313733);
                    ArrayAccessors.setDouble(vector, 4, 0.11879193537287343);
                    ArrayAccessors.setDouble(vector, 5, 0.1907304898573424);
                    ArrayAccessors.setDouble(vector, 6, 0.0038065910242911765);
                    ArrayAccessors.setDouble(vector, 7, 2.646993757556089e-05);
                    ArrayAccessors.setDouble(vector, 8, 0.006280301813635435);
                    ArrayAccessors.setDouble(vector, 9, 0.22295635356918914);
                    ArrayAccessors.setDouble(vector, 10, 0.003662024508817943);
                    ArrayAccessors.setDouble(vector, 11, 0.1);
                    break;
                case 84:
                    ArrayAccessors.setDouble(vector, 0, 0.031726337824642965);
                    ArrayAccessors.setDouble(vector, 1, 0.00010044013380499748);
                    ArrayAccessors.setDouble(vector, 2, 0.0014427994223259024);
                    ArrayAccessors.setDouble(vector, 3, 0.30479747688132025);
                    ArrayAccessors.setDouble(vector, 4, 0.1462214094530681);
                    ArrayAccessors.setDouble(vector, 5, 0.15218651787418014);
                    ArrayAccessors.setDouble(vector, 6, 0.003779631920260773);
                    ArrayAccessors.setDouble(vector, 7, 2.4964584334975856e-05);
                    ArrayAccessors.setDouble(vector, 8, 0.005262195158363011);
                    ArrayAccessors.setDouble(vector, 9, 0.25201981719240757);
                    ArrayAccessors.setDouble(vector, 10, 0.0024384095552912382);
                    ArrayAccessors.setDouble(vector, 11, 0.1);
                    break;
                case 85:
                    ArrayAccessors.setDouble(vector, 0, 0.04891985588218932);
                    ArrayAccessors.setDouble(vector, 1, 5.5526670880588675e-05);
                    ArrayAccessors.setDouble(vector, 2, 7.716003870610122e-05);
                    ArrayAccessors.setDouble(vector, 3, 0.30635644206553797);
                    ArrayAccessors.setDouble(vector, 4, 0.129796366207009);
                    ArrayAccessors.setDouble(vector, 5, 0.22094257555356622);
                    ArrayAccessors.setDouble(vector, 6, 0.002262833284131078);
                    ArrayAccessors.setDouble(vector, 7, 1.8880426929580744e-05);
                    ArrayAccessors.setDouble(vector, 8, 0.006518491194937139);
                    ArrayAccessors.setDouble(vector, 9, 0.18334054065493197);
                    ArrayAccessors.setDouble(vector, 10, 0.0017113280211809656);
                    ArrayAccessors.setDouble(vector, 11, 0.1);
                    break;
                case 86:
                    ArrayAccessors.setDouble(vector, 0, 0.011972471122884248);
                    ArrayAccessors.setDouble(vector, 1, 3.889103780597535e-05);
                    ArrayAccessors.setDouble(vector, 2, 1.4109499167788484e-05);
                    ArrayAccessors.setDouble(vector, 3, 0.293793285428657);
                    ArrayAccessors.setDouble(vector, 4, 0.13814905490468513);
                    ArrayAccessors.setDouble(vector, 5, 0.26415816240641404);
                    ArrayAccessors.setDouble(vector, 6, 0.0019082526457511143);
                    ArrayAccessors.setDouble(vector, 7, 1.651727245035277e-05);
                    ArrayAccessors.setDouble(vector, 8, 0.003852043535532337);
                    ArrayAccessors.setDouble(vector, 9, 0.18501616091791664);
                    ArrayAccessors.setDouble(vector, 10, 0.0010810512287354672);
                    ArrayAccessors.setDouble(vector, 11, 0.1);
                    break;
                case 87:
                    ArrayAccessors.setDouble(vector, 0, 0.042625693682305364);
                    ArrayAccessors.setDouble(vector, 1, 6.788948499824884e-05);
                    ArrayAccessors.setDouble(vector, 2, 0.007998168435837725);
                    ArrayAccessors.setDouble(vector, 3, 0.26895246709925613);
                    ArrayAccessors.setDouble(vector, 4, 0.14131343396181018);
                    ArrayAccessors.setDouble(vector, 5, 0.23378678746905593);
                    ArrayAccessors.setDouble(vector, 6, 0.0037974281592274644);
                    ArrayAccessors.setDouble(vector, 7, 2.9092033211615616e-05);
                    ArrayAccessors.setDouble(vector, 8, 0.006305014348207958);
                    ArrayAccessors.setDouble(vector, 9, 0.1927789494187999);
                    ArrayAccessors.setDouble(vector, 10, 0.0023450759072896187);
                    ArrayAccessors.setDouble(vector, 11, 0.1);
                    break;
                case 88:
                    ArrayAccessors.setDouble(vector, 0, 0.04318720802015584);
                    ArrayAccessors.setDouble(vector, 1, 0.0002018717337049872);
                    ArrayAccessors.setDouble(vector, 2, 2.1828554733599386e-05);
                    ArrayAccessors.setDouble(vector, 3, 0.28160257331723826);
                    ArrayAccessors.setDouble(vector, 4, 0.07389795937443945);
                    ArrayAccessors.setDouble(vector, 5, 0.18549338166928916);
                    ArrayAccessors.setDouble(vector, 6, 0.0033216099469829227);
                    ArrayAccessors.setDouble(vector, 7, 4.647129125051889e-05);
                    ArrayAccessors.setDouble(vector, 8, 0.005130051107654913);
                    ArrayAccessors.setDouble(vector, 9, 0.3055439100344894);
                    ArrayAccessors.setDouble(vector, 10, 0.0015531349500608309);
                    ArrayAccessors.setDouble(vector, 11, 0.1);
                    break;
                case 89:
                    ArrayAccessors.setDouble(vector, 0, 0.03305428757257941);
                    ArrayAccessors.setDouble(vector, 1, 0.0001634092291628086);
                    ArrayAccessors.setDouble(vector, 2, 0.004661754747675584);
                    ArrayAccessors.setDouble(vector, 3, 0.30384287794787396);
                    ArrayAccessors.setDouble(vector, 4, 0.06838414892199667);
                    ArrayAccessors.setDouble(vector, 5, 0.25367154549188065);
                    ArrayAccessors.setDouble(vector, 6, 0.003455168916868548);
                    ArrayAccessors.setDouble(vector, 7, 4.552417048264323e-05);
                    ArrayAccessors.setDouble(vector, 8, 0.007628905919238132);
                    ArrayAccessors.setDouble(vector, 9, 0.22320414512396822);
                    ArrayAccessors.setDouble(vector, 10, 0.0018882319582732817);
                    ArrayAccessors.setDouble(vector, 11, 0.1);
                    break;
                case 90:
                    ArrayAccessors.setDouble(vector, 0, 0.02248210460765864);
                    ArrayAccessors.setDouble(vector, 1, 0.0001280833599216855);
                    ArrayAccessors.setDouble(vector, 2, 0.008166573142464635);
                    ArrayAccessors.setDouble(vector, 3, 0.3076555339537318);
                    ArrayAccessors.setDouble(vector, 4, 0.0590815079248149);
                    ArrayAccessors.setDouble(vector, 5, 0.31783812194069144);
                    ArrayAccessors.setDouble(vector, 6, 0.003533324841561058);
                    ArrayAccessors.setDouble(vector, 7, 4.407503244597903e-05);
                    ArrayAccessors.setDouble(vector, 8, 0.009526169068333064);
                    ArrayAccessors.setDouble(vector, 9, 0.16939987434074993);
                    ArrayAccessors.setDouble(vector, 10, 0.002144631787626861);
                    ArrayAccessors.setDouble(vector, 11, 0.1);
                    break;
                case 91:
                    ArrayAccessors.setDouble(vector, 0, 0.019183166893612623);
                    ArrayAccessors.setDouble(vector, 1, 0.00011013243545290046);
                    ArrayAccessors.setDouble(vector, 2, 0.006917570944625908);
                    ArrayAccessors.setDouble(vector, 3, 0.30393171231839405);
                    ArrayAccessors.setDouble(vector, 4, 0.06126177287018181);
                    ArrayAccessors.setDouble(vector, 5, 0.31294075945428773);
                    ArrayAccessors.setDouble(vector, 6, 0.0031449725265572047);
                    ArrayAccessors.setDouble(vector, 7, 3.833687492411548e-05);
                    ArrayAccessors.setDouble(vector, 8, 0.008446579603554868);
                    ArrayAccessors.setDouble(vector, 9, 0.1821057051698861);
                    ArrayAccessors.setDouble(vector, 10, 0.0019192909085227344);
                    ArrayAccessors.setDouble(vector, 11, 0.1);
                    break;
                case 92:
                    ArrayAccessors.setDouble(vector, 0, 0.018942702611869623);
                    ArrayAccessors.setDouble(vector, 1, 0.00010638587032600265);
                    ArrayAccessors.setDouble(vector, 2, 0.00012232417440557645);
                    ArrayAccessors.setDouble(vector, 3, 0.29474791062943023);
                    ArrayAccessors.setDouble(vector, 4, 0.06033082881300607);
                    ArrayAccessors.setDouble(vector, 5, 0.33917075313407796);
                    ArrayAccessors.setDouble(vector, 6, 0.0023771760960863996);
                    ArrayAccessors.setDouble(vector, 7, 2.8371462153815952e-05);
                    ArrayAccessors.setDouble(vector, 8, 0.005196325054330443);
                    ArrayAccessors.setDouble(vector, 9, 0.17773874832167608);
                    ArrayAccessors.setDouble(vector, 10, 0.0012384738326377282);
                    ArrayAccessors.setDouble(vector, 11, 0.1);
                    break;
                case 93:
                    ArrayAccessors.setDouble(vector, 0, 0.018131095870698923);
                    ArrayAccessors.setDouble(vector, 1, 0.00010873609899707345);
                    ArrayAccessors.setDouble(vector, 2, 0.00011601448296634238);
                    ArrayAccessors.setDouble(vector, 3, 0.29314195684871186);
                    ArrayAccessors.setDouble(vector, 4, 0.059500340526858084);
                    ArrayAccessors.setDouble(vector, 5, 0.3359396082905646);
                    ArrayAccessors.setDouble(vector, 6, 0.0024319002963400396);
                    ArrayAccessors.setDouble(vector, 7, 2.9558677744314775e-05);
                    ArrayAccessors.setDouble(vector, 8, 0.005174881636857645);
                    ArrayAccessors.setDouble(vector, 9, 0.18417457062034115);
                    ArrayAccessors.setDouble(vector, 10, 0.0012513366499199677);
                    ArrayAccessors.setDouble(vector, 11, 0.1);
                    break;
                // Rows 94 through 99 share one set of weights.
                case 94:
                case 95:
                case 96:
                case 97:
                case 98:
                case 99:
                    ArrayAccessors.setDouble(vector, 0, 0.018024586888374827);
                    ArrayAccessors.setDouble(vector, 1, 0.00010462663555215308);
                    ArrayAccessors.setDouble(vector, 2, 0.00011305615156593759);
                    ArrayAccessors.setDouble(vector, 3, 0.31290709554216556);
                    ArrayAccessors.setDouble(vector, 4, 0.05882662322232258);
                    ArrayAccessors.setDouble(vector, 5, 0.326207990080379);
                    ArrayAccessors.setDouble(vector, 6, 0.0024341794286262155);
                    ArrayAccessors.setDouble(vector, 7, 2.9026825705541097e-05);
                    ArrayAccessors.setDouble(vector, 8, 0.005097762892548463);
                    ArrayAccessors.setDouble(vector, 9, 0.1750031545745038);
                    ArrayAccessors.setDouble(vector, 10, 0.0012518977582558662);
                    ArrayAccessors.setDouble(vector, 11, 0.1);
                    break;
                // Rows 100 through 106 share one set of weights.
                case 100:
                case 101:
                case 102:
                case 103:
                case 104:
                case 105:
                case 106:
                    ArrayAccessors.setDouble(vector, 0, 0.018241723753550595);
                    ArrayAccessors.setDouble(vector, 1, 0.00010126583964398872);
                    ArrayAccessors.setDouble(vector, 2, 0.00010940917893477866);
                    ArrayAccessors.setDouble(vector, 3, 0.322629093953962);
                    ArrayAccessors.setDouble(vector, 4, 0.0630503527263327);
                    ArrayAccessors.setDouble(vector, 5, 0.3179509314632182);
                    ArrayAccessors.setDouble(vector, 6, 0.0023625024367138784);
                    ArrayAccessors.setDouble(vector, 7, 2.810308567113935e-05);
                    ArrayAccessors.setDouble(vector, 8, 0.004951164652851658);
                    ArrayAccessors.setDouble(vector, 9, 0.16935895098607393);
                    ArrayAccessors.setDouble(vector, 10, 0.001216501923047037);
                    ArrayAccessors.setDouble(vector, 11, 0.1);
                    break;
                // Rows 107 through 111 share one set of weights.
                case 107:
                case 108:
                case 109:
                case 110:
                case 111:
                    ArrayAccessors.setDouble(vector, 0, 0.02154506549852572);
                    ArrayAccessors.setDouble(vector, 1, 9.965844547046329e-05);
                    ArrayAccessors.setDouble(vector, 2, 0.010698889217955055);
                    ArrayAccessors.setDouble(vector, 3, 0.3175085877091618);
                    ArrayAccessors.setDouble(vector, 4, 0.06215038475545042);
                    ArrayAccessors.setDouble(vector, 5, 0.31290409128182467);
                    ArrayAccessors.setDouble(vector, 6, 0.002325022106367764);
                    ArrayAccessors.setDouble(vector, 7, 2.7657095894525315e-05);
                    ArrayAccessors.setDouble(vector, 8, 0.004872610033518495);
                    ArrayAccessors.setDouble(vector, 9, 0.16667071366883468);
                    ArrayAccessors.setDouble(vector, 10, 0.0011973201869963292);
                    ArrayAccessors.setDouble(vector, 11, 0.1);
                    break;
                // Rows 112 through 120 share one set of weights. As an example of the total,
                // indices 0 to 10 here sum to about 0.900 (0.0209 + 0.0380 + 0.3077 + 0.0602 +
                // 0.3033 + 0.1615 plus the small terms).
                case 112:
                case 113:
                case 114:
                case 115:
                case 116:
                case 117:
                case 118:
                case 119:
                case 120:
                    ArrayAccessors.setDouble(vector, 0, 0.020895287790644364);
                    ArrayAccessors.setDouble(vector, 1, 9.659207536079859e-05);
                    ArrayAccessors.setDouble(vector, 2, 0.03804855055080212);
                    ArrayAccessors.setDouble(vector, 3, 0.3077393169406186);
                    ArrayAccessors.setDouble(vector, 4, 0.060238065298693674);
                    ArrayAccessors.setDouble(vector, 5, 0.3032762730896319);
                    ArrayAccessors.setDouble(vector, 6, 0.0022535054419149376);
                    ArrayAccessors.setDouble(vector, 7, 2.6807239531458656e-05);
                    ArrayAccessors.setDouble(vector, 8, 0.004722696117129592);
                    ArrayAccessors.setDouble(vector, 9, 0.1615423840174859);
                    ArrayAccessors.setDouble(vector, 10, 0.001160521438186616);
                    ArrayAccessors.setDouble(vector, 11, 0.1);
                    break;
                // With the loop running 0 to 120, no row reaches this branch. A row that did would
                // be appended with only the values it got from createVector, since nothing is
                // written to it here.
                default:
                    break;
            }
            // The append comes after the switch, so each vector is fully written before it joins
            // the list. Row i lands at position i only if buffers was empty when the loop started.
            // A second call appends another 121 rows after the first set.
            males.add(vector);
        }
    }

    /**
     * Builds twelve four-value vectors and wraps each one in a DistributionComponent appended to
     * extras. Calling it again appends a second set rather than replacing the first.
     */
    private final void initComponents() {
        // Every slot from 0 to 11 is assigned below before the array is read. A slot skipped
        // during an edit would still be null when the loop reaches it.
        Distribution[] vectors = new Distribution[12];
        MathFunctions factory = MathFunctions.INSTANCE;
        // Each vectorOf call takes four values in the same order. Slots 0 through 10 each have
        // their own coefficient set, and no two are equal.
        vectors[0] = factory.vectorOf(12.305332224230096, -0.768271999137335, 0.00046312722351311245, 0.007243011512038983);
        vectors[1] = factory.vectorOf(71.1851217929938, 1.6835531302928193, 0.030609901318989628, -0.0018247801375857373);
        // The last three values here are of order 1e-15 to 1e-17. This vector therefore differs
        // from (15, 0, 0, 0) only at the level of double rounding.
        vectors[2] = factory.vectorOf(14.999999999999996, 1.778780870619357e-15, -3.321519188091698e-16, 1.4881341541447336e-17);
        vectors[3] = factory.vectorOf(22.81333191539984, -2.080713407828401, 0.3884199233645071, -0.010507236807305005);
        vectors[4] = factory.vectorOf(17.077346128431383, -2.4780173370127114, 0.07769322347345571, 0.012994799850662982);
        vectors[5] = factory.vectorOf(39.79143474056835, -3.0665366810022787, 0.49627469854051515, -0.013823499551035262);
        vectors[6] = factory.vectorOf(61.92174441112863, -3.5736160638000567, 0.4559828771432312, -0.011170695096079939);
        vectors[7] = factory.vectorOf(76.35868662292162, 6.11595246390494, -0.41808548994916606, 0.009228632901609704);
        vectors[8] = factory.vectorOf(11.317487357960289, 5.893089826680793, 0.08204344722266085, -0.010450535845350304);
        vectors[9] = factory.vectorOf(50.64396756890687, -15.767921744911874, 2.084760558085101, -0.05898842794662084);
        vectors[10] = factory.vectorOf(57.51471837623739, 3.2591458551904404, -0.12100750736123833, 0.0004471833814886362);
        // Only the first value is nonzero in this slot, unlike slots 0 through 10.
        vectors[11] = factory.vectorOf(40.0, 0.0, 0.0, 0.0);
        // The array has 12 entries, the same count as the weights written per row in fillTables.
        // The cast only changes the static type seen by the loop.
        for (Distribution vector : (List<Distribution>) CollectionsKt.listOf(vectors)) {
            // This appends to the existing contents of extras, so any components already there
            // stay ahead of these.
            extras.add(new DistributionComponent(vector));
        }
    }

  /**
   * Fills the list for unspecified sex with 121 vectors of 12 default values each
   *
   */
  private final void populate() {
    {
      // The bound is inclusive, so indices 0 through 120 produce exactly 121 vectors. Each pass
      // appends once, in index order, so a vector's position in buffers equals its index, and
      // getRow relies on that when it calls buffers.get(frameId). If buffers already held entries,
      // every position would shift by that count. A second call would leave 242 entries, and
      // lookups for 0 through 120 would still return the first set.
      for(int index = 0; index <= 120; index++) {
        // A new vector is made on every pass, even for indices that share a case block. Writing
        // into the row for index 2 therefore leaves the row for index 1 unchanged. The writes
        // below use positions 0 through 11, so this.dimension has to allow at least 12 entries.
        final Distribution buffer = MathFunctions.INSTANCE.createVector(this.dimension);
        // There is no default branch. An index without a case label would still be appended,
        // holding only whatever createVector put in it. Every index from 0 to 120 has a label now.
        // Raising the loop bound without adding labels would append such unset vectors. Java
        // rejects duplicate case labels, so each index maps to exactly one block.
        switch(index) {
          // Position 11 is 0.1 in every block, and positions 0 through 10 add up to about 0.9, so
          // each row totals about 1.0. For this block: 0.1295 + 0.0001 + 0.1355 + 0.3294 + 0.0897
          // + 0.1523 + 0.0042 + 0.0001 + 0.0061 + 0.0475 + 0.0057 ≈ 0.900. Changing one value
          // without offsetting another moves that total away from the other blocks.
          case 0: {
            ArrayAccessors.setDouble(buffer, 0, 1.295426210671611E-1);
            ArrayAccessors.setDouble(buffer, 1, 8.380085644439471E-5);
            ArrayAccessors.setDouble(buffer, 2, 1.3545946539618103E-1);
            ArrayAccessors.setDouble(buffer, 3, 3.294423205332074E-1);
            ArrayAccessors.setDouble(buffer, 4, 8.972834938226529E-2);
            ArrayAccessors.setDouble(buffer, 5, 1.5228004512734947E-1);
            ArrayAccessors.setDouble(buffer, 6, 4.1728090671841606E-3);
            ArrayAccessors.setDouble(buffer, 7, 5.060591729909143E-5);
            ArrayAccessors.setDouble(buffer, 8, 6.110551459999933E-3);
            ArrayAccessors.setDouble(buffer, 9, 4.747410353465442E-2);
            ArrayAccessors.setDouble(buffer, 10, 5.65532765825366E-3);
            // The same 0.1 is written at position 11 in every block. It is the part of the row
            // total that the other eleven values do not cover.
            ArrayAccessors.setDouble(buffer, 11, 1.0E-1);
            // Each break stops the fall-through. Without it, the next block's writes would run on
            // this vector, and the row would end up with that block's values instead.
            break;
          }
          // Indices 1 through 4 share one set of values through fall-through. Each index still
          // gets its own vector from the call above, so the rows are equal in value but are
          // separate objects.
          case 1:
          case 2:
          case 3:
          case 4: {
            // These eleven values again add to about 0.9: 0.0278 + 0.0020 + 0.7008 + 0.1331 +
            // 0.0075 + 0.0133 + 0.0090 + 0.0025 + 0.0022 + 0.0000 + 0.0020 ≈ 0.900.
            ArrayAccessors.setDouble(buffer, 0, 2.7773696793080692E-2);
            ArrayAccessors.setDouble(buffer, 1, 1.962966659623142E-3);
            ArrayAccessors.setDouble(buffer, 2, 7.007803303719733E-1);
            ArrayAccessors.setDouble(buffer, 3, 1.3308724465088598E-1);
            ArrayAccessors.setDouble(buffer, 4, 7.486473335584006E-3);
            ArrayAccessors.setDouble(buffer, 5, 1.3257879557707164E-2);
            ArrayAccessors.setDouble(buffer, 6, 9.032750097001815E-3);
            ArrayAccessors.setDouble(buffer, 7, 2.45139607866725E-3);
            ArrayAccessors.setDouble(buffer, 8, 2.191307070706124E-3);
            ArrayAccessors.setDouble(buffer, 9, 2.1678245650725055E-6);
            ArrayAccessors.setDouble(buffer, 10, 1.9737875602050493E-3);
            ArrayAccessors.setDouble(buffer, 11, 1.0E-1);
            break;
          }
          // Indices 5 through 7 share this block, in the same way as 1 through 4 above.
          case 5:
          case 6:
          case 7: {
            ArrayAccessors.setDouble(buffer, 0, 2.795885640852165E-2);
            ArrayAccessors.setDouble(buffer, 1, 2.0355805278747044E-3);
            ArrayAccessors.setDouble(buffer, 2, 7.267351522178656E-1);
            ArrayAccessors.setDouble(buffer, 3, 1.0659322153303519E-1);
            ArrayAccessors.setDouble(buffer, 4, 7.743432348167325E-3);
            ArrayAccessors.setDouble(buffer, 5, 1.2730565109291443E-2);
            ArrayAccessors.setDouble(buffer, 6, 9.358397695750273E-3);
            ArrayAccessors.setDouble(buffer, 7, 2.5421024423805255E-3);
            ArrayAccessors.setDouble(buffer, 8, 2.257672296486099E-3);
            ArrayAccessors.setDouble(buffer, 9, 2.221923647361284E-6);
            ArrayAccessors.setDouble(buffer, 10, 2.042797496979614E-3);
            ArrayAccessors.setDouble(buffer, 11, 1.0E-1);
            break;
          }
          // Index 8 has a block of its own, between the shared blocks for 5 to 7 and 9 to 11.
          case 8: {
            ArrayAccessors.setDouble(buffer, 0, 2.9119163527641684E-2);
            ArrayAccessors.setDouble(buffer, 1, 2.1982626969273174E-3);
            ArrayAccessors.setDouble(buffer, 2, 7.488827533134295E-1);
            ArrayAccessors.setDouble(buffer, 3, 8.887807289440487E-2);
            ArrayAccessors.setDouble(buffer, 4, 3.2358023457042476E-3);
            ArrayAccessors.setDouble(buffer, 5, 1.0268553949289484E-2);
            ArrayAccessors.setDouble(buffer, 6, 1.008201069728613E-2);
            ArrayAccessors.setDouble(buffer, 7, 2.7453587059232975E-3);
            ArrayAccessors.setDouble(buffer, 8, 2.3949065350708757E-3);
            ArrayAccessors.setDouble(buffer, 9, 2.113484038145726E-6);
            ArrayAccessors.setDouble(buffer, 10, 2.193001850284188E-3);
            ArrayAccessors.setDouble(buffer, 11, 1.0E-1);
            break;
          }
          // Indices 9 through 11 share this block. From 12 upward every index has its own block
          // until 97.
          case 9:
          case 10:
          case 11: {
            ArrayAccessors.setDouble(buffer, 0, 4.782794585415428E-2);
            ArrayAccessors.setDouble(buffer, 1, 1.4853473277521446E-3);
            ArrayAccessors.setDouble(buffer, 2, 7.607488459671521E-1);
            ArrayAccessors.setDouble(buffer, 3, 6.896292269098744E-2);
            ArrayAccessors.setDouble(buffer, 4, 2.191709320809245E-3);
            ArrayAccessors.setDouble(buffer, 5, 6.946018218569317E-3);
            ArrayAccessors.setDouble(buffer, 6, 6.827414932709595E-3);
            ArrayAccessors.setDouble(buffer, 7, 1.8562310404357312E-3);
            ArrayAccessors.setDouble(buffer, 8, 1.6303427260852793E-3);
            ArrayAccessors.setDouble(buffer, 9, 1.4280300533695816E-6);
            ArrayAccessors.setDouble(buffer, 10, 1.5217938912914445E-3);
            ArrayAccessors.setDouble(buffer, 11, 1.0E-1);
            break;
          }
          case 12: {
            ArrayAccessors.setDouble(buffer, 0, 5.420773086923506E-2);
            ArrayAccessors.setDouble(buffer, 1, 1.7728113752059449E-3);
            ArrayAccessors.setDouble(buffer, 2, 7.399422724249569E-1);
            ArrayAccessors.setDouble(buffer, 3, 7.952020972188072E-2);
            ArrayAccessors.setDouble(buffer, 4, 2.615842600680966E-3);
            ArrayAccessors.setDouble(buffer, 5, 8.289925002912391E-3);
            ArrayAccessors.setDouble(buffer, 6, 8.094832101934837E-3);
            ArrayAccessors.setDouble(buffer, 7, 2.2019092653632463E-3);
            ArrayAccessors.setDouble(buffer, 8, 1.9235111727242654E-3);
            ArrayAccessors.setDouble(buffer, 9, 1.7044229571668105E-6);
            ArrayAccessors.setDouble(buffer, 10, 1.4292510421483253E-3);
            ArrayAccessors.setDouble(buffer, 11, 1.0E-1);
            break;
          }
          case 13: {
            ArrayAccessors.setDouble(buffer, 0, 5.9002225888494714E-2);
            ArrayAccessors.setDouble(buffer, 1, 1.9623151929797525E-3);
            ArrayAccessors.setDouble(buffer, 2, 7.389422985920672E-1);
            ArrayAccessors.setDouble(buffer, 3, 7.376488246769507E-2);
            ArrayAccessors.setDouble(buffer, 4, 2.892181143828866E-3);
            ArrayAccessors.setDouble(buffer, 5, 8.670613450523335E-3);
            ArrayAccessors.setDouble(buffer, 6, 8.837406853579931E-3);
            ArrayAccessors.setDouble(buffer, 7, 2.436720952120301E-3);
            ArrayAccessors.setDouble(buffer, 8, 2.043153602808588E-3);
            ArrayAccessors.setDouble(buffer, 9, 1.8870386167518442E-6);
            ArrayAccessors.setDouble(buffer, 10, 1.4463148172857456E-3);
            ArrayAccessors.setDouble(buffer, 11, 1.0E-1);
            break;
          }
          case 14: {
            // This block keeps the total even though positions 1, 6, 7, 8, 9 and 10 are all tiny:
            // 0.0633 + 0.7411 + 0.0823 + 0.0029 + 0.0097 + about 0.0007 from the rest ≈ 0.900.
            ArrayAccessors.setDouble(buffer, 0, 6.328363795716531E-2);
            ArrayAccessors.setDouble(buffer, 1, 5.199796471664849E-6);
            ArrayAccessors.setDouble(buffer, 2, 7.41082038086778E-1);
            ArrayAccessors.setDouble(buffer, 3, 8.22733142610525E-2);
            ArrayAccessors.setDouble(buffer, 4, 2.9380231092431103E-3);
            ArrayAccessors.setDouble(buffer, 5, 9.710670800706589E-3);
            ArrayAccessors.setDouble(buffer, 6, 2.4015927505319877E-4);
            ArrayAccessors.setDouble(buffer, 7, 6.055428292150849E-6);
            ArrayAccessors.setDouble(buffer, 8, 2.4286052405006941E-4);
            ArrayAccessors.setDouble(buffer, 9, 2.1134670963218927E-6);
            ArrayAccessors.setDouble(buffer, 10, 2.1592729409124954E-4);
            ArrayAccessors.setDouble(buffer, 11, 1.0E-1);
            break;
          }
          case 15: {
            ArrayAccessors.setDouble(buffer, 0, 5.2505302360737784E-2);
            ArrayAccessors.setDouble(buffer, 1, 9.298957702063388E-5);
            ArrayAccessors.setDouble(buffer, 2, 6.790978080187307E-1);
            ArrayAccessors.setDouble(buffer, 3, 1.191065029744705E-1);
            ArrayAccessors.setDouble(buffer, 4, 3.6734422595319314E-3);
            ArrayAccessors.setDouble(buffer, 5, 3.351004067224152E-2);
            ArrayAccessors.setDouble(buffer, 6, 4.960346493531893E-3);
            ArrayAccessors.setDouble(buffer, 7, 7.73333277442633E-5);
            ArrayAccessors.setDouble(buffer, 8, 3.5884388726222572E-3);
            ArrayAccessors.setDouble(buffer, 9, 7.005726508216132E-6);
            ArrayAccessors.setDouble(buffer, 10, 3.380789716860451E-3);
            ArrayAccessors.setDouble(buffer, 11, 1.0E-1);
            break;
          }
          case 16: {
            ArrayAccessors.setDouble(buffer, 0, 5.663980011446843E-2);
            ArrayAccessors.setDouble(buffer, 1, 1.0460989627932153E-4);
            ArrayAccessors.setDouble(buffer, 2, 6.83893029458404E-1);
            ArrayAccessors.setDouble(buffer, 3, 1.0422583378053804E-1);
            ArrayAccessors.setDouble(buffer, 4, 4.13227818260699E-3);
            ArrayAccessors.setDouble(buffer, 5, 3.752023624102677E-2);
            ArrayAccessors.setDouble(buffer, 6, 5.574950926922418E-3);
            ArrayAccessors.setDouble(buffer, 7, 8.6968452405111E-5);
            ArrayAccessors.setDouble(buffer, 8, 4.025849073751797E-3);
            ArrayAccessors.setDouble(buffer, 9, 7.881442312879182E-6);
            ArrayAccessors.setDouble(buffer, 10, 3.7885624312843204E-3);
            ArrayAccessors.setDouble(buffer, 11, 1.0E-1);
            break;
          }
          case 17: {
            ArrayAccessors.setDouble(buffer, 0, 5.07544397378606E-2);
            ArrayAccessors.setDouble(buffer, 1, 8.230355294616377E-5);
            ArrayAccessors.setDouble(buffer, 2, 7.055906286010798E-1);
            ArrayAccessors.setDouble(buffer, 3, 8.274157209846146E-2);
            ArrayAccessors.setDouble(buffer, 4, 1.7059316375350672E-2);
            ArrayAccessors.setDouble(buffer, 5, 3.312771715641693E-2);
            ArrayAccessors.setDouble(buffer, 6, 4.240323965733516E-3);
            ArrayAccessors.setDouble(buffer, 7, 5.615486248302614E-5);
            ArrayAccessors.setDouble(buffer, 8, 3.0642536788932674E-3);
            ArrayAccessors.setDouble(buffer, 9, 2.1500668146130067E-4);
            ArrayAccessors.setDouble(buffer, 10, 3.068283289312415E-3);
            ArrayAccessors.setDouble(buffer, 11, 1.0E-1);
            break;
          }
          case 18: {
            ArrayAccessors.setDouble(buffer, 0, 4.753536077735781E-2);
            ArrayAccessors.setDouble(buffer, 1, 5.038397394368163E-5);
            ArrayAccessors.setDouble(buffer, 2, 7.209489118358962E-1);
            ArrayAccessors.setDouble(buffer, 3, 6.655562812918236E-2);
            ArrayAccessors.setDouble(buffer, 4, 2.8369329086607553E-2);
            ArrayAccessors.setDouble(buffer, 5, 3.0105773864397126E-2);
            ArrayAccessors.setDouble(buffer, 6, 2.361214596644797E-3);
            ArrayAccessors.setDouble(buffer, 7, 1.9658253257673053E-5);
            ArrayAccessors.setDouble(buffer, 8, 1.7559299030628724E-3);
            ArrayAccessors.setDouble(buffer, 9, 3.7355974704885684E-4);
            ArrayAccessors.setDouble(buffer, 10, 1.9242498326010017E-3);
            ArrayAccessors.setDouble(buffer, 11, 1.0E-1);
            break;
          }
          case 19: {
            ArrayAccessors.setDouble(buffer, 0, 2.6974610050289588E-2);
            ArrayAccessors.setDouble(buffer, 1, 3.730932227015806E-6);
            ArrayAccessors.setDouble(buffer, 2, 7.824651578183713E-1);
            ArrayAccessors.setDouble(buffer, 3, 5.756575204079673E-2);
            ArrayAccessors.setDouble(buffer, 4, 1.6769384031607784E-3);
            ArrayAccessors.setDouble(buffer, 5, 2.7420673752954445E-2);
            ArrayAccessors.setDouble(buffer, 6, 1.0163785688423808E-3);
            ArrayAccessors.setDouble(buffer, 7, 1.9071505613054118E-5);
            ArrayAccessors.setDouble(buffer, 8, 1.7251756637797194E-3);
            ArrayAccessors.setDouble(buffer, 9, 4.856975777544056E-5);
            ArrayAccessors.setDouble(buffer, 10, 1.083941506189848E-3);
            ArrayAccessors.setDouble(buffer, 11, 1.0E-1);
            break;
          }
          case 20: {
            ArrayAccessors.setDouble(buffer, 0, 4.404414542649221E-2);
            ArrayAccessors.setDouble(buffer, 1, 1.6504269300166168E-4);
            ArrayAccessors.setDouble(buffer, 2, 6.979299105425844E-1);
            ArrayAccessors.setDouble(buffer, 3, 7.770373825973621E-2);
            ArrayAccessors.setDouble(buffer, 4, 1.3333568930419194E-2);
            ArrayAccessors.setDouble(buffer, 5, 3.0155120214846544E-2);
            ArrayAccessors.setDouble(buffer, 6, 7.6542263310984526E-3);
            ArrayAccessors.setDouble(buffer, 7, 1.074633495118075E-4);
            ArrayAccessors.setDouble(buffer, 8, 8.071857638658187E-3);
            ArrayAccessors.setDouble(buffer, 9, 6.339670008102605E-3);
            ArrayAccessors.setDouble(buffer, 10, 1.4495256605548497E-2);
            ArrayAccessors.setDouble(buffer, 11, 1.0E-1);
            break;
          }
          case 21: {
            ArrayAccessors.setDouble(buffer, 0, 2.0201455542863324E-2);
            ArrayAccessors.setDouble(buffer, 1, 1.302694317074716E-4);
            ArrayAccessors.setDouble(buffer, 2, 6.516979277979278E-1);
            ArrayAccessors.setDouble(buffer, 3, 1.3710014819099747E-1);
            ArrayAccessors.setDouble(buffer, 4, 1.642219519044678E-3);
            ArrayAccessors.setDouble(buffer, 5, 6.032348905895851E-2);
            ArrayAccessors.setDouble(buffer, 6, 7.439396215141548E-3);
            ArrayAccessors.setDouble(buffer, 7, 8.063647717181102E-5);
            ArrayAccessors.setDouble(buffer, 8, 1.0554500371278523E-2);
            ArrayAccessors.setDouble(buffer, 9, 6.567738238714453E-5);
            ArrayAccessors.setDouble(buffer, 10, 1.076428001252183E-2);
            ArrayAccessors.setDouble(buffer, 11, 1.0E-1);
            break;
          }
          case 22: {
            ArrayAccessors.setDouble(buffer, 0, 4.872444713767902E-2);
            ArrayAccessors.setDouble(buffer, 1, 4.327951820464183E-5);
            ArrayAccessors.setDouble(buffer, 2, 6.685571045965509E-1);
            ArrayAccessors.setDouble(buffer, 3, 9.153892847456321E-2);
            ArrayAccessors.setDouble(buffer, 4, 1.435189617480474E-3);
            ArrayAccessors.setDouble(buffer, 5, 3.751943644387931E-2);
            ArrayAccessors.setDouble(buffer, 6, 1.0981353125190881E-2);
            ArrayAccessors.setDouble(buffer, 7, 6.731919685831662E-5);
            ArrayAccessors.setDouble(buffer, 8, 1.8130378252814428E-2);
            ArrayAccessors.setDouble(buffer, 9, 9.545003386165402E-3);
            ArrayAccessors.setDouble(buffer, 10, 1.345756025061327E-2);
            ArrayAccessors.setDouble(buffer, 11, 1.0E-1);
            break;
          }
          case 23: {
            ArrayAccessors.setDouble(buffer, 0, 5.90600964016074E-2);
            ArrayAccessors.setDouble(buffer, 1, 8.379306972077104E-5);
            ArrayAccessors.setDouble(buffer, 2, 5.613625270909074E-1);
            ArrayAccessors.setDouble(buffer, 3, 1.679504206936245E-1);
            ArrayAccessors.setDouble(buffer, 4, 9.893669649705035E-3);
            ArrayAccessors.setDouble(buffer, 5, 4.905175383525191E-2);
            ArrayAccessors.setDouble(buffer, 6, 1.1088902595633058E-2);
            ArrayAccessors.setDouble(buffer, 7, 1.380837268551642E-4);
            ArrayAccessors.setDouble(buffer, 8, 1.3431458503500963E-2);
            ArrayAccessors.setDouble(buffer, 9, 1.1815470902905794E-4);
            ArrayAccessors.setDouble(buffer, 10, 2.7821139724164865E-2);
            ArrayAccessors.setDouble(buffer, 11, 1.0E-1);
            break;
          }
          case 24: {
            ArrayAccessors.setDouble(buffer, 0, 7.738607609942427E-2);
            ArrayAccessors.setDouble(buffer, 1, 1.6344763447704677E-4);
            ArrayAccessors.setDouble(buffer, 2, 6.597926971862053E-1);
            ArrayAccessors.setDouble(buffer, 3, 9.016271571806349E-2);
            ArrayAccessors.setDouble(buffer, 4, 6.0886139893316146E-3);
            ArrayAccessors.setDouble(buffer, 5, 4.705835487828664E-2);
            ArrayAccessors.setDouble(buffer, 6, 5.9573422633752765E-3);
            ArrayAccessors.setDouble(buffer, 7, 9.742847464719464E-5);
            ArrayAccessors.setDouble(buffer, 8, 4.5752079389919115E-3);
            ArrayAccessors.setDouble(buffer, 9, 3.1297432730907344E-3);
            ArrayAccessors.setDouble(buffer, 10, 5.588372544106606E-3);
            ArrayAccessors.setDouble(buffer, 11, 1.0E-1);
            break;
          }
          case 25: {
            ArrayAccessors.setDouble(buffer, 0, 4.702997072887599E-2);
            ArrayAccessors.setDouble(buffer, 1, 3.195623911745793E-4);
            ArrayAccessors.setDouble(buffer, 2, 6.46465125801985E-1);
            ArrayAccessors.setDouble(buffer, 3, 9.696299700948459E-2);
            ArrayAccessors.setDouble(buffer, 4, 2.050577668306215E-2);
            ArrayAccessors.setDouble(buffer, 5, 2.8678893335265833E-2);
            ArrayAccessors.setDouble(buffer, 6, 1.0876709605148355E-2);
            ArrayAccessors.setDouble(buffer, 7, 4.2413694443660887E-4);
            ArrayAccessors.setDouble(buffer, 8, 9.01711782957225E-3);
            ArrayAccessors.setDouble(buffer, 9, 9.760983542150324E-3);
            ArrayAccessors.setDouble(buffer, 10, 2.995872612884429E-2);
            ArrayAccessors.setDouble(buffer, 11, 1.0E-1);
            break;
          }
          case 26: {
            ArrayAccessors.setDouble(buffer, 0, 9.702059722000124E-2);
            ArrayAccessors.setDouble(buffer, 1, 9.232339098778225E-5);
            ArrayAccessors.setDouble(buffer, 2, 5.610198535655985E-1);
            ArrayAccessors.setDouble(buffer, 3, 1.0577924386135443E-1);
            ArrayAccessors.setDouble(buffer, 4, 1.6767911308613125E-2);
            ArrayAccessors.setDouble(buffer, 5, 5.7730035209991704E-2);
            ArrayAccessors.setDouble(buffer, 6, 1.3799805994552073E-2);
            ArrayAccessors.setDouble(buffer, 7, 1.4203536371792767E-4);
            ArrayAccessors.setDouble(buffer, 8, 1.6290568406747506E-2);
            ArrayAccessors.setDouble(buffer, 9, 8.508540115702583E-3);
            ArrayAccessors.setDouble(buffer, 10, 2.2849085562733133E-2);
            ArrayAccessors.setDouble(buffer, 11, 1.0E-1);
            break;
          }
          case 27: {
            ArrayAccessors.setDouble(buffer, 0, 7.889821858358788E-2);
            ArrayAccessors.setDouble(buffer, 1, 6.656450468496459E-5);
            ArrayAccessors.setDouble(buffer, 2, 5.670199415290637E-1);
            ArrayAccessors.setDouble(buffer, 3, 1.368416703167039E-1);
            ArrayAccessors.setDouble(buffer, 4, 7.880506885159365E-3);
            ArrayAccessors.setDouble(buffer, 5, 6.334821395151535E-2);
            ArrayAccessors.setDouble(buffer, 6, 9.768087955670518E-3);
            ArrayAccessors.setDouble(buffer, 7, 1.3255114676824983E-4);
            ArrayAccessors.setDouble(buffer, 8, 1.123885501576554E-2);
            ArrayAccessors.setDouble(buffer, 9, 1.0234726221355369E-4);
            ArrayAccessors.setDouble(buffer, 10, 2.470304284886694E-2);
            ArrayAccessors.setDouble(buffer, 11, 1.0E-1);
            break;
          }
          case 28: {
            ArrayAccessors.setDouble(buffer, 0, 6.4281496315593E-2);
            ArrayAccessors.setDouble(buffer, 1, 9.820111977475404E-5);
            ArrayAccessors.setDouble(buffer, 2, 6.161124073677399E-1);
            ArrayAccessors.setDouble(buffer, 3, 1.0795800893933445E-1);
            ArrayAccessors.setDouble(buffer, 4, 1.2900820041025135E-2);
            ArrayAccessors.setDouble(buffer, 5, 4.928227336240908E-2);
            ArrayAccessors.setDouble(buffer, 6, 1.211903340974289E-2);
            ArrayAccessors.setDouble(buffer, 7, 1.28195214579071E-4);
            ArrayAccessors.setDouble(buffer, 8, 1.2989895696140065E-2);
            ArrayAccessors.setDouble(buffer, 9, 3.3471992264138884E-3);
            ArrayAccessors.setDouble(buffer, 10, 2.078246930724781E-2);
            ArrayAccessors.setDouble(buffer, 11, 1.0E-1);
            break;
          }
          case 29: {
            ArrayAccessors.setDouble(buffer, 0, 9.78910785080748E-2);
            ArrayAccessors.setDouble(buffer, 1, 1.4498230710821938E-4);
            ArrayAccessors.setDouble(buffer, 2, 5.507022758064029E-1);
            ArrayAccessors.setDouble(buffer, 3, 1.4863765882645794E-1);
            ArrayAccessors.setDouble(buffer, 4, 2.1717414737555386E-2);
            ArrayAccessors.setDouble(buffer, 5, 4.5188986241228225E-2);
            ArrayAccessors.setDouble(buffer, 6, 7.1930004755934125E-3);
            ArrayAccessors.setDouble(buffer, 7, 7.907546411199832E-5);
            ArrayAccessors.setDouble(buffer, 8, 5.611682184374881E-3);
            ArrayAccessors.setDouble(buffer, 9, 9.847906296222116E-3);
            ArrayAccessors.setDouble(buffer, 10, 1.298593915287007E-2);
            ArrayAccessors.setDouble(buffer, 11, 1.0E-1);
            break;
          }
          case 30: {
            ArrayAccessors.setDouble(buffer, 0, 1.1555488103703287E-1);
            ArrayAccessors.setDouble(buffer, 1, 8.171793447445369E-5);
            ArrayAccessors.setDouble(buffer, 2, 5.77244343490204E-1);
            ArrayAccessors.setDouble(buffer, 3, 1.1701135854821867E-1);
            ArrayAccessors.setDouble(buffer, 4, 1.7534052985002626E-2);
            ArrayAccessors.setDouble(buffer, 5, 3.927432252573616E-2);
            ArrayAccessors.setDouble(buffer, 6, 7.417213343720788E-3);
            ArrayAccessors.setDouble(buffer, 7, 1.210968013006065E-4);
            ArrayAccessors.setDouble(buffer, 8, 5.478874934908947E-3);
            ArrayAccessors.setDouble(buffer, 9, 6.214568920188124E-4);
            ArrayAccessors.setDouble(buffer, 10, 1.966068150738173E-2);
            ArrayAccessors.setDouble(buffer, 11, 1.0E-1);
            break;
          }
          case 31: {
            ArrayAccessors.setDouble(buffer, 0, 9.995761260224008E-2);
            ArrayAccessors.setDouble(buffer, 1, 5.605087887251812E-5);
            ArrayAccessors.setDouble(buffer, 2, 5.407610361282593E-1);
            ArrayAccessors.setDouble(buffer, 3, 1.4123151302592335E-1);
            ArrayAccessors.setDouble(buffer, 4, 2.25756364813474E-2);
            ArrayAccessors.setDouble(buffer, 5, 5.397984511303336E-2);
            ArrayAccessors.setDouble(buffer, 6, 7.858036811577492E-3);
            ArrayAccessors.setDouble(buffer, 7, 4.7940107442637685E-5);
            ArrayAccessors.setDouble(buffer, 8, 1.0500623825111962E-2);
            ArrayAccessors.setDouble(buffer, 9, 4.578446787511139E-3);
            ArrayAccessors.setDouble(buffer, 10, 1.8453258238680777E-2);
            ArrayAccessors.setDouble(buffer, 11, 1.0E-1);
            break;
          }
          case 32: {
            ArrayAccessors.setDouble(buffer, 0, 8.649634715232958E-2);
            ArrayAccessors.setDouble(buffer, 1, 4.874669909332199E-5);
            ArrayAccessors.setDouble(buffer, 2, 5.279616018089284E-1);
            ArrayAccessors.setDouble(buffer, 3, 1.6092367648723765E-1);
            ArrayAccessors.setDouble(buffer, 4, 3.4508616361134725E-2);
            ArrayAccessors.setDouble(buffer, 5, 4.842122942194494E-2);
            ArrayAccessors.setDouble(buffer, 6, 7.357448978936646E-3);
            ArrayAccessors.setDouble(buffer, 7, 9.713830007278173E-5);
            ArrayAccessors.setDouble(buffer, 8, 9.690546605619672E-3);
            ArrayAccessors.setDouble(buffer, 9, 9.2815439493956E-3);
            ArrayAccessors.setDouble(buffer, 10, 1.5213104235306776E-2);
            ArrayAccessors.setDouble(buffer, 11, 1.0E-1);
            break;
          }
          case 33: {
            ArrayAccessors.setDouble(buffer, 0, 7.535771379332154E-2);
            ArrayAccessors.setDouble(buffer, 1, 1.5646448733902112E-4);
            ArrayAccessors.setDouble(buffer, 2, 6.236292331082468E-1);
            ArrayAccessors.setDouble(buffer, 3, 9.150518234381445E-2);
            ArrayAccessors.setDouble(buffer, 4, 2.2688263539991316E-2);
            ArrayAccessors.setDouble(buffer, 5, 4.820890634722123E-2);
            ArrayAccessors.setDouble(buffer, 6, 1.098935547693966E-2);
            ArrayAccessors.setDouble(buffer, 7, 2.0808136277031248E-4);
            ArrayAccessors.setDouble(buffer, 8, 8.08232943720727E-3);
            ArrayAccessors.setDouble(buffer, 9, 3.413232209389082E-3);
            ArrayAccessors.setDouble(buffer, 10, 1.5761237893758974E-2);
            ArrayAccessors.setDouble(buffer, 11, 1.0E-1);
            break;
          }
          case 34: {
            ArrayAccessors.setDouble(buffer, 0, 8.755063979636094E-2);
            ArrayAccessors.setDouble(buffer, 1, 7.491763631117938E-5);
            ArrayAccessors.setDouble(buffer, 2, 5.552346333637577E-1);
            ArrayAccessors.setDouble(buffer, 3, 1.413483635546877E-1);
            ArrayAccessors.setDouble(buffer, 4, 2.7410502344092074E-2);
            ArrayAccessors.setDouble(buffer, 5, 3.671749738641303E-2);
            ArrayAccessors.setDouble(buffer, 6, 1.3506557263656191E-2);
            ArrayAccessors.setDouble(buffer, 7, 1.463849875874893E-4);
            ArrayAccessors.setDouble(buffer, 8, 1.2093549001585293E-2);
            ArrayAccessors.setDouble(buffer, 9, 3.551247777064694E-3);
            ArrayAccessors.setDouble(buffer, 10, 2.2365706888483685E-2);
            ArrayAccessors.setDouble(buffer, 11, 1.0E-1);
            break;
          }
          case 35: {
            ArrayAccessors.setDouble(buffer, 0, 1.0728627929372754E-1);
            ArrayAccessors.setDouble(buffer, 1, 5.981495088868905E-5);
            ArrayAccessors.setDouble(buffer, 2, 5.191835524510114E-1);
            ArrayAccessors.setDouble(buffer, 3, 1.591946477803328E-1);
            ArrayAccessors.setDouble(buffer, 4, 2.195126385729618E-2);
            ArrayAccessors.setDouble(buffer, 5, 4.412690015539158E-2);
            ArrayAccessors.setDouble(buffer, 6, 9.748365681275564E-3);
            ArrayAccessors.setDouble(buffer, 7, 7.964341892057589E-5);
            ArrayAccessors.setDouble(buffer, 8, 1.4406612963462687E-2);
            ArrayAccessors.setDouble(buffer, 9, 2.73886914585402E-3);
            ArrayAccessors.setDouble(buffer, 10, 2.122405030183918E-2);
            ArrayAccessors.setDouble(buffer, 11, 1.0E-1);
            break;
          }
          case 36: {
            ArrayAccessors.setDouble(buffer, 0, 1.2516585677465622E-1);
            ArrayAccessors.setDouble(buffer, 1, 7.95942238948311E-5);
            ArrayAccessors.setDouble(buffer, 2, 4.5481784344739473E-1);
            ArrayAccessors.setDouble(buffer, 3, 1.8773601297720952E-1);
            ArrayAccessors.setDouble(buffer, 4, 2.1834890903672386E-2);
            ArrayAccessors.setDouble(buffer, 5, 6.033383814105985E-2);
            ArrayAccessors.setDouble(buffer, 6, 1.009652766338408E-2);
            ArrayAccessors.setDouble(buffer, 7, 2.0537835656606466E-4);
            ArrayAccessors.setDouble(buffer, 8, 1.2143533676084896E-2);
            ArrayAccessors.setDouble(buffer, 9, 8.735267584720931E-3);
            ArrayAccessors.setDouble(buffer, 10, 1.885125625135618E-2);
            ArrayAccessors.setDouble(buffer, 11, 1.0E-1);
            break;
          }
          case 37: {
            ArrayAccessors.setDouble(buffer, 0, 1.219778742014772E-1);
            ArrayAccessors.setDouble(buffer, 1, 1.0537654061642388E-4);
            ArrayAccessors.setDouble(buffer, 2, 5.001583118449084E-1);
            ArrayAccessors.setDouble(buffer, 3, 1.7684804246067415E-1);
            ArrayAccessors.setDouble(buffer, 4, 1.9226934000171298E-2);
            ArrayAccessors.setDouble(buffer, 5, 4.0350170304556544E-2);
            ArrayAccessors.setDouble(buffer, 6, 7.863361973282976E-3);
            ArrayAccessors.setDouble(buffer, 7, 9.084065614504023E-5);
            ArrayAccessors.setDouble(buffer, 8, 9.419661880901473E-3);
            ArrayAccessors.setDouble(buffer, 9, 1.0316345014989027E-2);
            ArrayAccessors.setDouble(buffer, 10, 1.3643081122277538E-2);
            ArrayAccessors.setDouble(buffer, 11, 1.0E-1);
            break;
          }
          case 38: {
            ArrayAccessors.setDouble(buffer, 0, 1.1786370453786804E-1);
            ArrayAccessors.setDouble(buffer, 1, 7.635340669780897E-5);
            ArrayAccessors.setDouble(buffer, 2, 4.7357733317578893E-1);
            ArrayAccessors.setDouble(buffer, 3, 1.901704595142589E-1);
            ArrayAccessors.setDouble(buffer, 4, 2.9504569961866983E-2);
            ArrayAccessors.setDouble(buffer, 5, 4.846462102708419E-2);
            ArrayAccessors.setDouble(buffer, 6, 8.609212600392354E-3);
            ArrayAccessors.setDouble(buffer, 7, 8.039592279425405E-5);
            ArrayAccessors.setDouble(buffer, 8, 9.747308174954308E-3);
            ArrayAccessors.setDouble(buffer, 9, 6.615467534273475E-4);
            ArrayAccessors.setDouble(buffer, 10, 2.124449492486632E-2);
            ArrayAccessors.setDouble(buffer, 11, 1.0E-1);
            break;
          }
          case 39: {
            ArrayAccessors.setDouble(buffer, 0, 1.3342881580832042E-1);
            ArrayAccessors.setDouble(buffer, 1, 2.3342758679705818E-4);
            ArrayAccessors.setDouble(buffer, 2, 4.4749378268180134E-1);
            ArrayAccessors.setDouble(buffer, 3, 1.7237364700866808E-1);
            ArrayAccessors.setDouble(buffer, 4, 2.7370351364366278E-2);
            ArrayAccessors.setDouble(buffer, 5, 6.75602705251845E-2);
            ArrayAccessors.setDouble(buffer, 6, 1.06977221949034E-2);
            ArrayAccessors.setDouble(buffer, 7, 1.3589822471326115E-4);
            ArrayAccessors.setDouble(buffer, 8, 1.390970318492492E-2);
            ArrayAccessors.setDouble(buffer, 9, 1.0731105113856568E-2);
            ArrayAccessors.setDouble(buffer, 10, 1.6065276306464146E-2);
            ArrayAccessors.setDouble(buffer, 11, 1.0E-1);
            break;
          }
          case 40: {
            ArrayAccessors.setDouble(buffer, 0, 1.4102890284923275E-1);
            ArrayAccessors.setDouble(buffer, 1, 1.7536350092747444E-4);
            ArrayAccessors.setDouble(buffer, 2, 4.3319354521400444E-1);
            ArrayAccessors.setDouble(buffer, 3, 1.683256089377414E-1);
            ArrayAccessors.setDouble(buffer, 4, 4.1087415502665446E-2);
            ArrayAccessors.setDouble(buffer, 5, 6.569036539852033E-2);
            ArrayAccessors.setDouble(buffer, 6, 9.545855459949506E-3);
            ArrayAccessors.setDouble(buffer, 7, 1.2054729282506903E-4);
            ArrayAccessors.setDouble(buffer, 8, 1.1067453976414175E-2);
            ArrayAccessors.setDouble(buffer, 9, 1.1559050587312852E-2);
            ArrayAccessors.setDouble(buffer, 10, 1.8205891280405884E-2);
            ArrayAccessors.setDouble(buffer, 11, 1.0E-1);
            break;
          }
          case 41: {
            ArrayAccessors.setDouble(buffer, 0, 1.7483865793026215E-1);
            ArrayAccessors.setDouble(buffer, 1, 8.5563698379559E-5);
            ArrayAccessors.setDouble(buffer, 2, 3.831444553349756E-1);
            ArrayAccessors.setDouble(buffer, 3, 2.1904991021115813E-1);
            ArrayAccessors.setDouble(buffer, 4, 3.996956236930754E-2);
            ArrayAccessors.setDouble(buffer, 5, 4.984391738341212E-2);
            ArrayAccessors.setDouble(buffer, 6, 7.4368242655075915E-3);
            ArrayAccessors.setDouble(buffer, 7, 9.650027722849897E-5);
            ArrayAccessors.setDouble(buffer, 8, 9.281587438573867E-3);
            ArrayAccessors.setDouble(buffer, 9, 4.495845682376452E-3);
            ArrayAccessors.setDouble(buffer, 10, 1.1757175408817874E-2);
            ArrayAccessors.setDouble(buffer, 11, 1.0E-1);
            break;
          }
          case 42: {
            ArrayAccessors.setDouble(buffer, 0, 1.537647741586131E-1);
            ArrayAccessors.setDouble(buffer, 1, 2.0147262520581958E-4);
            ArrayAccessors.setDouble(buffer, 2, 3.8612128815763946E-1);
            ArrayAccessors.setDouble(buffer, 3, 2.1152092798918415E-1);
            ArrayAccessors.setDouble(buffer, 4, 4.1768816982756626E-2);
            ArrayAccessors.setDouble(buffer, 5, 6.418034755908598E-2);
            ArrayAccessors.setDouble(buffer, 6, 8.516372588881924E-3);
            ArrayAccessors.setDouble(buffer, 7, 1.1160079568823567E-4);
            ArrayAccessors.setDouble(buffer, 8, 8.823369692307808E-3);
            ArrayAccessors.setDouble(buffer, 9, 1.1478175562966582E-2);
            ArrayAccessors.setDouble(buffer, 10, 1.3512853887670116E-2);
            ArrayAccessors.setDouble(buffer, 11, 1.0E-1);
            break;
          }
          case 43: {
            ArrayAccessors.setDouble(buffer, 0, 1.2549301312892863E-1);
            ArrayAccessors.setDouble(buffer, 1, 4.536751139183936E-4);
            ArrayAccessors.setDouble(buffer, 2, 4.068101512887494E-1);
            ArrayAccessors.setDouble(buffer, 3, 2.2198733570961407E-1);
            ArrayAccessors.setDouble(buffer, 4, 4.412907655096601E-2);
            ArrayAccessors.setDouble(buffer, 5, 5.414742434394106E-2);
            ArrayAccessors.setDouble(buffer, 6, 9.832722507413212E-3);
            ArrayAccessors.setDouble(buffer, 7, 9.969579943305956E-4);
            ArrayAccessors.setDouble(buffer, 8, 1.0074298330670974E-2);
            ArrayAccessors.setDouble(buffer, 9, 1.372229951076579E-2);
            ArrayAccessors.setDouble(buffer, 10, 1.235304552070185E-2);
            ArrayAccessors.setDouble(buffer, 11, 1.0E-1);
            break;
          }
          case 44: {
            ArrayAccessors.setDouble(buffer, 0, 1.7431422738536798E-1);
            ArrayAccessors.setDouble(buffer, 1, 1.1078675137616977E-4);
            ArrayAccessors.setDouble(buffer, 2, 3.3623563278943286E-1);
            ArrayAccessors.setDouble(buffer, 3, 2.536386485357063E-1);
            ArrayAccessors.setDouble(buffer, 4, 4.494652097383541E-2);
            ArrayAccessors.setDouble(buffer, 5, 4.928999882887514E-2);
            ArrayAccessors.setDouble(buffer, 6, 7.5413026118351855E-3);
            ArrayAccessors.setDouble(buffer, 7, 1.0243170233630742E-4);
            ArrayAccessors.setDouble(buffer, 8, 1.0985894307937808E-2);
            ArrayAccessors.setDouble(buffer, 9, 1.0747658702802174E-2);
            ArrayAccessors.setDouble(buffer, 10, 1.208689741049425E-2);
            ArrayAccessors.setDouble(buffer, 11, 1.0E-1);
            break;
          }
          case 45: {
            ArrayAccessors.setDouble(buffer, 0, 1.4148245782204183E-1);
            ArrayAccessors.setDouble(buffer, 1, 1.449204063186164E-4);
            ArrayAccessors.setDouble(buffer, 2, 3.462710965314126E-1);
            ArrayAccessors.setDouble(buffer, 3, 2.5814184247116684E-1);
            ArrayAccessors.setDouble(buffer, 4, 5.709931913731128E-2);
            ArrayAccessors.setDouble(buffer, 5, 5.061905964213899E-2);
            ArrayAccessors.setDouble(buffer, 6, 6.365618624843246E-3);
            ArrayAccessors.setDouble(buffer, 7, 1.0453034889168567E-4);
            ArrayAccessors.setDouble(buffer, 8, 7.93105904014317E-3);
            ArrayAccessors.setDouble(buffer, 9, 1.7862191536850962E-2);
            ArrayAccessors.setDouble(buffer, 10, 1.3977904438880247E-2);
            ArrayAccessors.setDouble(buffer, 11, 1.0E-1);
            break;
          }
          case 46: {
            ArrayAccessors.setDouble(buffer, 0, 1.7224501202616155E-1);
            ArrayAccessors.setDouble(buffer, 1, 8.307284795778539E-5);
            ArrayAccessors.setDouble(buffer, 2, 3.3155079602162824E-1);
            ArrayAccessors.setDouble(buffer, 3, 2.3319565626087999E-1);
            ArrayAccessors.setDouble(buffer, 4, 5.4776951772912474E-2);
            ArrayAccessors.setDouble(buffer, 5, 6.168398170961105E-2);
            ArrayAccessors.setDouble(buffer, 6, 8.180834584165419E-3);
            ArrayAccessors.setDouble(buffer, 7, 1.0391792542413901E-4);
            ArrayAccessors.setDouble(buffer, 8, 1.0177972899711707E-2);
            ArrayAccessors.setDouble(buffer, 9, 1.12083992141507E-2);
            ArrayAccessors.setDouble(buffer, 10, 1.6793404737396756E-2);
            ArrayAccessors.setDouble(buffer, 11, 1.0E-1);
            break;
          }
          case 47: {
            ArrayAccessors.setDouble(buffer, 0, 1.710658142563763E-1);
            ArrayAccessors.setDouble(buffer, 1, 9.230557205670293E-5);
            ArrayAccessors.setDouble(buffer, 2, 3.298869880789252E-1);
            ArrayAccessors.setDouble(buffer, 3, 2.431516980094784E-1);
            ArrayAccessors.setDouble(buffer, 4, 5.796490315747005E-2);
            ArrayAccessors.setDouble(buffer, 5, 6.428062660346714E-2);
            ArrayAccessors.setDouble(buffer, 6, 5.142244650137433E-3);
            ArrayAccessors.setDouble(buffer, 7, 5.6580155669915195E-5);
            ArrayAccessors.setDouble(buffer, 8, 6.740228749327176E-3);
            ArrayAccessors.setDouble(buffer, 9, 1.4221770952363851E-2);
            ArrayAccessors.setDouble(buffer, 10, 7.396839814728034E-3);
            ArrayAccessors.setDouble(buffer, 11, 1.0E-1);
            break;
          }
          case 48: {
            ArrayAccessors.setDouble(buffer, 0, 1.8306018800846735E-1);
            ArrayAccessors.setDouble(buffer, 1, 3.2591741031214743E-5);
            ArrayAccessors.setDouble(buffer, 2, 3.075493194426435E-1);
            ArrayAccessors.setDouble(buffer, 3, 2.6340899880540264E-1);
            ArrayAccessors.setDouble(buffer, 4, 4.61315495528331E-2);
            ArrayAccessors.setDouble(buffer, 5, 6.429825277066516E-2);
            ArrayAccessors.setDouble(buffer, 6, 4.7484611417911785E-3);
            ArrayAccessors.setDouble(buffer, 7, 3.331919844846222E-5);
            ArrayAccessors.setDouble(buffer, 8, 9.06210466089872E-3);
            ArrayAccessors.setDouble(buffer, 9, 1.432037551152546E-2);
            ArrayAccessors.setDouble(buffer, 10, 7.354839166293384E-3);
            ArrayAccessors.setDouble(buffer, 11, 1.0E-1);
            break;
          }
          case 49: {
            ArrayAccessors.setDouble(buffer, 0, 1.6561495545247637E-1);
            ArrayAccessors.setDouble(buffer, 1, 5.384721356934329E-5);
            ArrayAccessors.setDouble(buffer, 2, 3.02017393047608E-1);
            ArrayAccessors.setDouble(buffer, 3, 2.7729211739188786E-1);
            ArrayAccessors.setDouble(buffer, 4, 5.286289774564187E-2);
            ArrayAccessors.setDouble(buffer, 5, 6.0536765708874785E-2);
            ArrayAccessors.setDouble(buffer, 6, 5.125784740199484E-3);
            ArrayAccessors.setDouble(buffer, 7, 6.652067429823077E-5);
            ArrayAccessors.setDouble(buffer, 8, 8.191673379217963E-3);
            ArrayAccessors.setDouble(buffer, 9, 1.910433101182798E-2);
            ArrayAccessors.setDouble(buffer, 10, 9.133713634398027E-3);
            ArrayAccessors.setDouble(buffer, 11, 1.0E-1);
            break;
          }
          case 50: {
            // Same balance here: 0.1748 + 0.0001 + 0.2448 + 0.2983 + 0.0656 + 0.0656 + 0.0063 +
            // 0.0001 + 0.0090 + 0.0236 + 0.0120 ≈ 0.900.
            ArrayAccessors.setDouble(buffer, 0, 1.7475723286052314E-1);
            ArrayAccessors.setDouble(buffer, 1, 6.515451766116147E-5);
            ArrayAccessors.setDouble(buffer, 2, 2.4481206974374883E-1);
            ArrayAccessors.setDouble(buffer, 3, 2.983083645230704E-1);
            ArrayAccessors.setDouble(buffer, 4, 6.555171109882266E-2);
            ArrayAccessors.setDouble(buffer, 5, 6.557119469312762E-2);
            ArrayAccessors.setDouble(buffer, 6, 6.252655852155323E-3);
            ArrayAccessors.setDouble(buffer, 7, 8.45973770985992E-5);
            ArrayAccessors.setDouble(buffer, 8, 8.961680430679894E-3);
            ArrayAccessors.setDouble(buffer, 9, 2.363948644396109E-2);
            ArrayAccessors.setDouble(buffer, 10, 1.1995852459150738E-2);
            ArrayAccessors.setDouble(buffer, 11, 1.0E-1);
            break;
          }
          case 51: {
            ArrayAccessors.setDouble(buffer, 0, 1.9253029284223708E-1);
            ArrayAccessors.setDouble(buffer, 1, 6.35957879037496E-5);
            ArrayAccessors.setDouble(buffer, 2, 2.542972300069414E-1);
            ArrayAccessors.setDouble(buffer, 3, 2.765461947037198E-1);
            ArrayAccessors.setDouble(buffer, 4, 7.686281406338993E-2);
            ArrayAccessors.setDouble(buffer, 5, 6.642019122657057E-2);
            ArrayAccessors.setDouble(buffer, 6, 4.080470062016707E-3);
            ArrayAccessors.setDouble(buffer, 7, 3.3301705357004127E-5);
            ArrayAccessors.setDouble(buffer, 8, 6.161055108964948E-3);
            ArrayAccessors.setDouble(buffer, 9, 1.573139879008199E-2);
            ArrayAccessors.setDouble(buffer, 10, 7.273455702816748E-3);
            ArrayAccessors.setDouble(buffer, 11, 1.0E-1);
            break;
          }
          case 52: {
            ArrayAccessors.setDouble(buffer, 0, 1.899083106945991E-1);
            ArrayAccessors.setDouble(buffer, 1, 9.359947408190504E-5);
            ArrayAccessors.setDouble(buffer, 2, 2.2731600554734158E-1);
            ArrayAccessors.setDouble(buffer, 3, 3.0294131056514517E-1);
            ArrayAccessors.setDouble(buffer, 4, 7.021751081054978E-2);
            ArrayAccessors.setDouble(buffer, 5, 7.362822072715865E-2);
            ArrayAccessors.setDouble(buffer, 6, 4.896804446787574E-3);
            ArrayAccessors.setDouble(buffer, 7, 4.912498930874098E-5);
            ArrayAccessors.setDouble(buffer, 8, 6.199265376969974E-3);
            ArrayAccessors.setDouble(buffer, 9, 1.6604555934711412E-2);
            ArrayAccessors.setDouble(buffer, 10, 8.145291433346146E-3);
            ArrayAccessors.setDouble(buffer, 11, 1.0E-1);
            break;
          }
          case 53: {
            ArrayAccessors.setDouble(buffer, 0, 1.9745125602567457E-1);
            ArrayAccessors.setDouble(buffer, 1, 7.097984184870006E-5);
            ArrayAccessors.setDouble(buffer, 2, 2.143611720218943E-1);
            ArrayAccessors.setDouble(buffer, 3, 2.9597485072726476E-1);
            ArrayAccessors.setDouble(buffer, 4, 8.06234947604076E-2);
            ArrayAccessors.setDouble(buffer, 5, 7.298766213619438E-2);
            ArrayAccessors.setDouble(buffer, 6, 4.893300505691787E-3);
            ArrayAccessors.setDouble(buffer, 7, 4.411230081867287E-5);
            ArrayAccessors.setDouble(buffer, 8, 6.7310237537186865E-3);
            ArrayAccessors.setDouble(buffer, 9, 1.9792108619899888E-2);
            ArrayAccessors.setDouble(buffer, 10, 7.070039306586345E-3);
            ArrayAccessors.setDouble(buffer, 11, 1.0E-1);
            break;
          }
          case 54: {
            ArrayAccessors.setDouble(buffer, 0, 1.987672696847786E-1);
            ArrayAccessors.setDouble(buffer, 1, 5.002983340151538E-5);
            ArrayAccessors.setDouble(buffer, 2, 2.115412441487897E-1);
            ArrayAccessors.setDouble(buffer, 3, 2.838524594184227E-1);
            ArrayAccessors.setDouble(buffer, 4, 9.391878735652213E-2);
            ArrayAccessors.setDouble(buffer, 5, 6.1389752202356186E-2);
            ArrayAccessors.setDouble(buffer, 6, 5.594642944638441E-3);
            ArrayAccessors.setDouble(buffer, 7, 4.761834028452446E-5);
            ArrayAccessors.setDouble(buffer, 8, 6.624241164684414E-3);
            ArrayAccessors.setDouble(buffer, 9, 2.8676084632056377E-2);
            ArrayAccessors.setDouble(buffer, 10, 9.537870274065354E-3);
            ArrayAccessors.setDouble(buffer, 11, 1.0E-1);
            break;
          }
          case 55: {
            ArrayAccessors.setDouble(buffer, 0, 1.85805232169317E-1);
            ArrayAccessors.setDouble(buffer, 1, 5.830551095046764E-5);
            ArrayAccessors.setDouble(buffer, 2, 1.690747921891963E-1);
            ArrayAccessors.setDouble(buffer, 3, 3.249243663421305E-1);
            ArrayAccessors.setDouble(buffer, 4, 9.094276801194334E-2);
            ArrayAccessors.setDouble(buffer, 5, 8.313362997960608E-2);
            ArrayAccessors.setDouble(buffer, 6, 3.962685328694276E-3);
            ArrayAccessors.setDouble(buffer, 7, 3.851418323697619E-5);
            ArrayAccessors.setDouble(buffer, 8, 6.9350153416078445E-3);
            ArrayAccessors.setDouble(buffer, 9, 2.8762233240066375E-2);
            ArrayAccessors.setDouble(buffer, 10, 6.3624577032500495E-3);
            ArrayAccessors.setDouble(buffer, 11, 1.0E-1);
            break;
          }
          case 56: {
            ArrayAccessors.setDouble(buffer, 0, 2.0030769650418004E-1);
            ArrayAccessors.setDouble(buffer, 1, 3.649292526283203E-5);
            ArrayAccessors.setDouble(buffer, 2, 1.8395933060083347E-1);
            ArrayAccessors.setDouble(buffer, 3, 3.270714736818935E-1);
            ArrayAccessors.setDouble(buffer, 4, 8.424193337530621E-2);
            ArrayAccessors.setDouble(buffer, 5, 6.87768138547836E-2);
            ArrayAccessors.setDouble(buffer, 6, 3.6639081222486977E-3);
            ArrayAccessors.setDouble(buffer, 7, 2.3799064570223626E-5);
            ArrayAccessors.setDouble(buffer, 8, 5.603619571278218E-3);
            ArrayAccessors.setDouble(buffer, 9, 2.1159870294729557E-2);
            ArrayAccessors.setDouble(buffer, 10, 5.1550620049131924E-3);
            ArrayAccessors.setDouble(buffer, 11, 1.0E-1);
            break;
          }
          case 57: {
            ArrayAccessors.setDouble(buffer, 0, 1.9336366069105698E-1);
            ArrayAccessors.setDouble(buffer, 1, 7.571313511708976E-5);
            ArrayAccessors.setDouble(buffer, 2, 1.3508083511562902E-1);
            ArrayAccessors.setDouble(buffer, 3, 3.4719117905212754E-1);
            ArrayAccessors.setDouble(buffer, 4, 8.974437129749169E-2);
            ArrayAccessors.setDouble(buffer, 5, 8.123986064010108E-2);
            ArrayAccessors.setDouble(buffer, 6, 4.292227431440901E-3);
            ArrayAccessors.setDouble(buffer, 7, 3.8839911437079095E-5);
            ArrayAccessors.setDouble(buffer, 8, 5.878840011641642E-3);
            ArrayAccessors.setDouble(buffer, 9, 3.738299600494694E-2);
            ArrayAccessors.setDouble(buffer, 10, 5.711476709009901E-3);
            ArrayAccessors.setDouble(buffer, 11, 1.0E-1);
            break;
          }
          case 58: {
            ArrayAccessors.setDouble(buffer, 0, 1.8261804476208968E-1);
            ArrayAccessors.setDouble(buffer, 1, 2.4226125652790447E-5);
            ArrayAccessors.setDouble(buffer, 2, 1.14993895283721E-1);
            ArrayAccessors.setDouble(buffer, 3, 3.708677876232463E-1);
            ArrayAccessors.setDouble(buffer, 4, 9.777000305615968E-2);
            ArrayAccessors.setDouble(buffer, 5, 8.43609102885492E-2);
            ArrayAccessors.setDouble(buffer, 6, 3.507497127144415E-3);
            ArrayAccessors.setDouble(buffer, 7, 2.593658508364331E-5);
            ArrayAccessors.setDouble(buffer, 8, 6.212771487542513E-3);
            ArrayAccessors.setDouble(buffer, 9, 3.464762599406392E-2);
            ArrayAccessors.setDouble(buffer, 10, 4.971301666746833E-3);
            ArrayAccessors.setDouble(buffer, 11, 1.0E-1);
            break;
          }
          case 59: {
            ArrayAccessors.setDouble(buffer, 0, 1.7197258054476405E-1);
            ArrayAccessors.setDouble(buffer, 1, 5.223151197058448E-5);
            ArrayAccessors.setDouble(buffer, 2, 9.809407100256798E-2);
            ArrayAccessors.setDouble(buffer, 3, 3.6652160687891944E-1);
            ArrayAccessors.setDouble(buffer, 4, 1.078719168956217E-1);
            ArrayAccessors.setDouble(buffer, 5, 1.0010093126580452E-1);
            ArrayAccessors.setDouble(buffer, 6, 4.148423715581773E-3);
            ArrayAccessors.setDouble(buffer, 7, 3.189181548920946E-5);
            ArrayAccessors.setDouble(buffer, 8, 6.3388336383011735E-3);
            ArrayAccessors.setDouble(buffer, 9, 3.996729192416629E-2);
            ArrayAccessors.setDouble(buffer, 10, 4.900220806813476E-3);
            ArrayAccessors.setDouble(buffer, 11, 1.0E-1);
            break;
          }
          case 60: {
            ArrayAccessors.setDouble(buffer, 0, 1.7726583333135848E-1);
            ArrayAccessors.setDouble(buffer, 1, 3.603613158945585E-5);
            ArrayAccessors.setDouble(buffer, 2, 1.0747589920454112E-1);
            ArrayAccessors.setDouble(buffer, 3, 3.644635749693215E-1);
            ArrayAccessors.setDouble(buffer, 4, 1.022887603915925E-1);
            ArrayAccessors.setDouble(buffer, 5, 9.563112967427918E-2);
            ArrayAccessors.setDouble(buffer, 6, 3.253874007392859E-3);
            ArrayAccessors.setDouble(buffer, 7, 2.2934425403055993E-5);
            ArrayAccessors.setDouble(buffer, 8, 5.37062018666018E-3);
            ArrayAccessors.setDouble(buffer, 9, 4.05117936164843E-2);
            ArrayAccessors.setDouble(buffer, 10, 3.6795440613774984E-3);
            ArrayAccessors.setDouble(buffer, 11, 1.0E-1);
            break;
          }
          case 61: {
            ArrayAccessors.setDouble(buffer, 0, 1.7253204579214654E-1);
            ArrayAccessors.setDouble(buffer, 1, 3.0173414399592838E-5);
            ArrayAccessors.setDouble(buffer, 2, 9.176121613400282E-2);
            ArrayAccessors.setDouble(buffer, 3, 3.7434697705700315E-1);
            ArrayAccessors.setDouble(buffer, 4, 1.1197052147130555E-1);
            ArrayAccessors.setDouble(buffer, 5, 9.798554608261999E-2);
            ArrayAccessors.setDouble(buffer, 6, 2.754324285935519E-3);
            ArrayAccessors.setDouble(buffer, 7, 1.735885826322356E-5);
            ArrayAccessors.setDouble(buffer, 8, 4.751924424263E-3);
            ArrayAccessors.setDouble(buffer, 9, 3.996530831079542E-2);
            ArrayAccessors.setDouble(buffer, 10, 3.8846041692653516E-3);
            ArrayAccessors.setDouble(buffer, 11, 1.0E-1);
            break;
          }
          case 62: {
            ArrayAccessors.setDouble(buffer, 0, 1.7217334983950322E-1);
            ArrayAccessors.setDouble(buffer, 1, 6.261189750682738E-5);
            ArrayAccessors.setDouble(buffer, 2, 8.752137648885532E-2);
            ArrayAccessors.setDouble(buffer, 3, 3.644673615278472E-1);
            ArrayAccessors.setDouble(buffer, 4, 1.0442960123881946E-1);
            ArrayAccessors.setDouble(buffer, 5, 1.147468739700784E-1);
            ArrayAccessors.setDouble(buffer, 6, 2.7655905303759915E-3);
            ArrayAccessors.setDouble(buffer, 7, 2.1642459205615807E-5);
            ArrayAccessors.setDouble(buffer, 8, 4.968027309470137E-3);
            ArrayAccessors.setDouble(buffer, 9, 4.574561176905155E-2);
            ArrayAccessors.setDouble(buffer, 10, 3.0979529692863393E-3);
            ArrayAccessors.setDouble(buffer, 11, 1.0E-1);
            break;
          }
          case 63: {
            ArrayAccessors.setDouble(buffer, 0, 1.6824936954764616E-1);
            ArrayAccessors.setDouble(buffer, 1, 5.746077733831818E-5);
            ArrayAccessors.setDouble(buffer, 2, 7.772518175187389E-2);
            ArrayAccessors.setDouble(buffer, 3, 3.7785416166802177E-1);
            ArrayAccessors.setDouble(buffer, 4, 1.018981866600245E-1);
            ArrayAccessors.setDouble(buffer, 5, 1.179024701066907E-1);
            ArrayAccessors.setDouble(buffer, 6, 2.8793210242357876E-3);
            ArrayAccessors.setDouble(buffer, 7, 2.4907759240567637E-5);
            ArrayAccessors.setDouble(buffer, 8, 4.4205345658253885E-3);
            ArrayAccessors.setDouble(buffer, 9, 4.584382165836104E-2);
            ArrayAccessors.setDouble(buffer, 10, 3.1445844807416966E-3);
            ArrayAccessors.setDouble(buffer, 11, 1.0E-1);
            break;
          }
          case 64: {
            ArrayAccessors.setDouble(buffer, 0, 1.6042341037911534E-1);
            ArrayAccessors.setDouble(buffer, 1, 3.52078802143869E-5);
            ArrayAccessors.setDouble(buffer, 2, 7.780323470423847E-2);
            ArrayAccessors.setDouble(buffer, 3, 3.6883260025885234E-1);
            ArrayAccessors.setDouble(buffer, 4, 1.2029448338740076E-1);
            ArrayAccessors.setDouble(buffer, 5, 1.1154253029909995E-1);
            ArrayAccessors.setDouble(buffer, 6, 3.3248366216838783E-3);
            ArrayAccessors.setDouble(buffer, 7, 2.9566564516643793E-5);
            ArrayAccessors.setDouble(buffer, 8, 5.5054187794460864E-3);
            ArrayAccessors.setDouble(buffer, 9, 4.787681404879455E-2);
            ArrayAccessors.setDouble(buffer, 10, 4.331897076637609E-3);
            ArrayAccessors.setDouble(buffer, 11, 1.0E-1);
            break;
          }
          case 65: {
            ArrayAccessors.setDouble(buffer, 0, 1.458077221501761E-1);
            ArrayAccessors.setDouble(buffer, 1, 4.798218374722987E-5);
            ArrayAccessors.setDouble(buffer, 2, 5.914915959507685E-2);
            ArrayAccessors.setDouble(buffer, 3, 3.807523346228653E-1);
            ArrayAccessors.setDouble(buffer, 4, 1.1792671167361644E-1);
            ArrayAccessors.setDouble(buffer, 5, 1.3155312240618383E-1);
            ArrayAccessors.setDouble(buffer, 6, 3.090681194361715E-3);
            ArrayAccessors.setDouble(buffer, 7, 2.0300337521830755E-5);
            ArrayAccessors.setDouble(buffer, 8, 5.0394190860968595E-3);
            ArrayAccessors.setDouble(buffer, 9, 5.305564308174826E-2);
            ArrayAccessors.setDouble(buffer, 10, 3.556923668605473E-3);
            ArrayAccessors.setDouble(buffer, 11, 1.0E-1);
            break;
          }
          case 66: {
            ArrayAccessors.setDouble(buffer, 0, 1.4312773880146365E-1);
            ArrayAccessors.setDouble(buffer, 1, 6.388634954755136E-5);
            ArrayAccessors.setDouble(buffer, 2, 5.3598143269859184E-2);
            ArrayAccessors.setDouble(buffer, 3, 3.9007060366601376E-1);
            ArrayAccessors.setDouble(buffer, 4, 1.1605230331393576E-1);
            ArrayAccessors.setDouble(buffer, 5, 1.3564996363029044E-1);
            ArrayAccessors.setDouble(buffer, 6, 3.160139345697013E-3);
            ArrayAccessors.setDouble(buffer, 7, 2.685938278515169E-5);
            ArrayAccessors.setDouble(buffer, 8, 5.189305927054392E-3);
            ArrayAccessors.setDouble(buffer, 9, 4.936040598919028E-2);
            ArrayAccessors.setDouble(buffer, 10, 3.700650324163003E-3);
            ArrayAccessors.setDouble(buffer, 11, 1.0E-1);
            break;
          }
          case 67: {
            ArrayAccessors.setDouble(buffer, 0, 1.4337471204051866E-1);
            ArrayAccessors.setDouble(buffer, 1, 6.198858597576897E-5);
            ArrayAccessors.setDouble(buffer, 2, 3.610806903642366E-2);
            ArrayAccessors.setDouble(buffer, 3, 3.9487559836315755E-1);
            ArrayAccessors.setDouble(buffer, 4, 1.1353947822279432E-1);
            ArrayAccessors.setDouble(buffer, 5, 1.4245141453556526E-1);
            ArrayAccessors.setDouble(buffer, 6, 3.655064290720776E-3);
            ArrayAccessors.setDouble(buffer, 7, 2.9280754228595128E-5);
            ArrayAccessors.setDouble(buffer, 8, 5.644060519683693E-3);
            ArrayAccessors.setDouble(buffer, 9, 5.576809328171235E-2);
            ArrayAccessors.setDouble(buffer, 10, 4.49224036921911E-3);
            ArrayAccessors.setDouble(buffer, 11, 1.0E-1);
            break;
          }
          case 68: {
            ArrayAccessors.setDouble(buffer, 0, 1.2706756398300026E-1);
            ArrayAccessors.setDouble(buffer, 1, 7.730202557968018E-5);
            ArrayAccessors.setDouble(buffer, 2, 4.494273637073701E-2);
            ArrayAccessors.setDouble(buffer, 3, 3.8860023696413903E-1);
            ArrayAccessors.setDouble(buffer, 4, 1.0266849587298854E-1);
            ArrayAccessors.setDouble(buffer, 5, 1.61612915277078E-1);
            ArrayAccessors.setDouble(buffer, 6, 2.816345969574088E-3);
            ArrayAccessors.setDouble(buffer, 7, 2.3570239896711785E-5);
            ArrayAccessors.setDouble(buffer, 8, 4.990163190899856E-3);
            ArrayAccessors.setDouble(buffer, 9, 6.419955736369506E-2);
            ArrayAccessors.setDouble(buffer, 10, 3.0011127424120357E-3);
            ArrayAccessors.setDouble(buffer, 11, 1.0E-1);
            break;
          }
          case 69: {
            ArrayAccessors.setDouble(buffer, 0, 1.1379972958983973E-1);
            ArrayAccessors.setDouble(buffer, 1, 7.463910924338852E-5);
            ArrayAccessors.setDouble(buffer, 2, 3.8765106294700535E-2);
            ArrayAccessors.setDouble(buffer, 3, 3.9487864262975425E-1);
            ArrayAccessors.setDouble(buffer, 4, 1.10187215063196E-1);
            ArrayAccessors.setDouble(buffer, 5, 1.6859336963799867E-1);
            ArrayAccessors.setDouble(buffer, 6, 3.0042791366641916E-3);
            ArrayAccessors.setDouble(buffer, 7, 2.4957310131692532E-5);
            ArrayAccessors.setDouble(buffer, 8, 5.020219963966267E-3);
            ArrayAccessors.setDouble(buffer, 9, 6.2441374592678296E-2);
            ArrayAccessors.setDouble(buffer, 10, 3.210466671826822E-3);
            ArrayAccessors.setDouble(buffer, 11, 1.0E-1);
            break;
          }
          case 70: {
            ArrayAccessors.setDouble(buffer, 0, 9.943184676772286E-2);
            ArrayAccessors.setDouble(buffer, 1, 7.583954827528534E-5);
            ArrayAccessors.setDouble(buffer, 2, 3.61577549811167E-2);
            ArrayAccessors.setDouble(buffer, 3, 3.947608113118039E-1);
            ArrayAccessors.setDouble(buffer, 4, 1.1152195977502402E-1);
            ArrayAccessors.setDouble(buffer, 5, 1.8590501591073205E-1);
            ArrayAccessors.setDouble(buffer, 6, 2.977315932177888E-3);
            ArrayAccessors.setDouble(buffer, 7, 2.8186007497797726E-5);
            ArrayAccessors.setDouble(buffer, 8, 4.723540953590577E-3);
            ArrayAccessors.setDouble(buffer, 9, 6.2399859283938645E-2);
            ArrayAccessors.setDouble(buffer, 10, 2.0178695281202396E-3);
            ArrayAccessors.setDouble(buffer, 11, 1.0E-1);
            break;
          }
          case 71: {
            ArrayAccessors.setDouble(buffer, 0, 1.0500895205208771E-1);
            ArrayAccessors.setDouble(buffer, 1, 5.0294113766564376E-5);
            ArrayAccessors.setDouble(buffer, 2, 2.3198973442480127E-2);
            ArrayAccessors.setDouble(buffer, 3, 3.9224299889928227E-1);
            ArrayAccessors.setDouble(buffer, 4, 1.1553556048238722E-1);
            ArrayAccessors.setDouble(buffer, 5, 1.9313418870138482E-1);
            ArrayAccessors.setDouble(buffer, 6, 2.295625730462252E-3);
            ArrayAccessors.setDouble(buffer, 7, 1.455030243232252E-5);
            ArrayAccessors.setDouble(buffer, 8, 4.314339121736454E-3);
            ArrayAccessors.setDouble(buffer, 9, 6.1871400663267594E-2);
            ArrayAccessors.setDouble(buffer, 10, 2.3331164907126572E-3);
            ArrayAccessors.setDouble(buffer, 11, 1.0E-1);
            break;
          }
          case 72: {
            ArrayAccessors.setDouble(buffer, 0, 9.352374429229418E-2);
            ArrayAccessors.setDouble(buffer, 1, 3.277483030726187E-5);
            ArrayAccessors.setDouble(buffer, 2, 2.5837856561446104E-2);
            ArrayAccessors.setDouble(buffer, 3, 3.943690029231289E-1);
            ArrayAccessors.setDouble(buffer, 4, 1.0969529984255612E-1);
            ArrayAccessors.setDouble(buffer, 5, 1.9467370484404956E-1);
            ArrayAccessors.setDouble(buffer, 6, 2.2352017784936936E-3);
            ArrayAccessors.setDouble(buffer, 7, 1.705510212270851E-5);
            ArrayAccessors.setDouble(buffer, 8, 4.483096267777311E-3);
            ArrayAccessors.setDouble(buffer, 9, 7.229826444760146E-2);
            ArrayAccessors.setDouble(buffer, 10, 2.8339991102229686E-3);
            ArrayAccessors.setDouble(buffer, 11, 1.0E-1);
            break;
          }
          case 73: {
            ArrayAccessors.setDouble(buffer, 0, 9.262870157783706E-2);
            ArrayAccessors.setDouble(buffer, 1, 8.025857130993495E-5);
            ArrayAccessors.setDouble(buffer, 2, 1.8912841541810603E-2);
            ArrayAccessors.setDouble(buffer, 3, 3.699657402576943E-1);
            ArrayAccessors.setDouble(buffer, 4, 1.1580035276083805E-1);
            ArrayAccessors.setDouble(buffer, 5, 2.1795256080736913E-1);
            ArrayAccessors.setDouble(buffer, 6, 2.828701647375519E-3);
            ArrayAccessors.setDouble(buffer, 7, 2.396264848836932E-5);
            ArrayAccessors.setDouble(buffer, 8, 5.274644419226379E-3);
            ArrayAccessors.setDouble(buffer, 9, 7.410830907235857E-2);
            ArrayAccessors.setDouble(buffer, 10, 2.4239266956916634E-3);
            ArrayAccessors.setDouble(buffer, 11, 1.0E-1);
            break;
          }
          case 74: {
            ArrayAccessors.setDouble(buffer, 0, 6.99445951478673E-2);
            ArrayAccessors.setDouble(buffer, 1, 1.3935828248521967E-4);
            ArrayAccessors.setDouble(buffer, 2, 1.3048424896579367E-2);
            ArrayAccessors.setDouble(buffer, 3, 3.871928664896293E-1);
            ArrayAccessors.setDouble(buffer, 4, 1.0565561945671331E-1);
            ArrayAccessors.setDouble(buffer, 5, 2.237878050785456E-1);
            ArrayAccessors.setDouble(buffer, 6, 3.4893228789760478E-3);
            ArrayAccessors.setDouble(buffer, 7, 3.8896123876181246E-5);
            ArrayAccessors.setDouble(buffer, 8, 5.525203046000635E-3);
            ArrayAccessors.setDouble(buffer, 9, 8.884496930565931E-2);
            ArrayAccessors.setDouble(buffer, 10, 2.332939293667619E-3);
            ArrayAccessors.setDouble(buffer, 11, 1.0E-1);
            break;
          }
          case 75: {
            ArrayAccessors.setDouble(buffer, 0, 7.65039505595404E-2);
            ArrayAccessors.setDouble(buffer, 1, 8.468898398221189E-5);
            ArrayAccessors.setDouble(buffer, 2, 1.4021244477033875E-2);
            ArrayAccessors.setDouble(buffer, 3, 3.6927417286515096E-1);
            ArrayAccessors.setDouble(buffer, 4, 1.031965043064E-1);
            ArrayAccessors.setDouble(buffer, 5, 2.445758801236182E-1);
            ArrayAccessors.setDouble(buffer, 6, 2.973743274472821E-3);
            ArrayAccessors.setDouble(buffer, 7, 2.4113566965894176E-5);
            ArrayAccessors.setDouble(buffer, 8, 4.965846967188473E-3);
            ArrayAccessors.setDouble(buffer, 9, 8.121388609080718E-2);
            ArrayAccessors.setDouble(buffer, 10, 3.1659687848400054E-3);
            ArrayAccessors.setDouble(buffer, 11, 1.0E-1);
            break;
          }
          case 76: {
            ArrayAccessors.setDouble(buffer, 0, 6.2334697463044125E-2);
            ArrayAccessors.setDouble(buffer, 1, 9.227064138099581E-5);
            ArrayAccessors.setDouble(buffer, 2, 1.2097440501661389E-2);
            ArrayAccessors.setDouble(buffer, 3, 3.6827217301862275E-1);
            ArrayAccessors.setDouble(buffer, 4, 1.092698795957079E-1);
            ArrayAccessors.setDouble(buffer, 5, 2.52192245227322E-1);
            ArrayAccessors.setDouble(buffer, 6, 2.636135621756096E-3);
            ArrayAccessors.setDouble(buffer, 7, 3.110096596361638E-5);
            ArrayAccessors.setDouble(buffer, 8, 4.4271946064985655E-3);
            ArrayAccessors.setDouble(buffer, 9, 8.683379194436738E-2);
            ArrayAccessors.setDouble(buffer, 10, 1.8130704136745167E-3);
            ArrayAccessors.setDouble(buffer, 11, 1.0E-1);
            break;
          }
          case 77: {
            ArrayAccessors.setDouble(buffer, 0, 5.403925368892781E-2);
            ArrayAccessors.setDouble(buffer, 1, 8.280699158177102E-5);
            ArrayAccessors.setDouble(buffer, 2, 1.131408373080832E-2);
            ArrayAccessors.setDouble(buffer, 3, 3.4856775092292214E-1);
            ArrayAccessors.setDouble(buffer, 4, 1.1011059648554947E-1);
            ArrayAccessors.setDouble(buffer, 5, 2.797474009633221E-1);
            ArrayAccessors.setDouble(buffer, 6, 3.445407102613859E-3);
            ArrayAccessors.setDouble(buffer, 7, 2.5784399777091906E-5);
            ArrayAccessors.setDouble(buffer, 8, 5.51382768449321E-3);
            ArrayAccessors.setDouble(buffer, 9, 8.387755783295552E-2);
            ArrayAccessors.setDouble(buffer, 10, 3.275530197048824E-3);
            ArrayAccessors.setDouble(buffer, 11, 1.0E-1);
            break;
          }
          case 78: {
            ArrayAccessors.setDouble(buffer, 0, 5.383949133420682E-2);
            ArrayAccessors.setDouble(buffer, 1, 7.868707074747256E-5);
            ArrayAccessors.setDouble(buffer, 2, 1.1003700979452089E-2);
            ArrayAccessors.setDouble(buffer, 3, 3.5122294814670146E-1);
            ArrayAccessors.setDouble(buffer, 4, 1.05775717735957E-1);
            ArrayAccessors.setDouble(buffer, 5, 2.8621930042931126E-1);
            ArrayAccessors.setDouble(buffer, 6, 2.323679794428706E-3);
            ArrayAccessors.setDouble(buffer, 7, 2.525270147064753E-5);
            ArrayAccessors.setDouble(buffer, 8, 3.826387305110094E-3);
            ArrayAccessors.setDouble(buffer, 9, 8.431998979161741E-2);
            ArrayAccessors.setDouble(buffer, 10, 1.3648447109972258E-3);
            ArrayAccessors.setDouble(buffer, 11, 1.0E-1);
            break;
          }
          case 79: {
            ArrayAccessors.setDouble(buffer, 0, 4.29694620116457E-2);
            ArrayAccessors.setDouble(buffer, 1, 9.697473950451044E-5);
            ArrayAccessors.setDouble(buffer, 2, 3.137012506994124E-3);
            ArrayAccessors.setDouble(buffer, 3, 3.4223496366223094E-1);
            ArrayAccessors.setDouble(buffer, 4, 1.0484878846185995E-1);
            ArrayAccessors.setDouble(buffer, 5, 3.2011960648829524E-1);
            ArrayAccessors.setDouble(buffer, 6, 2.973549077069484E-3);
            ArrayAccessors.setDouble(buffer, 7, 2.6098064260611955E-5);
            ArrayAccessors.setDouble(buffer, 8, 4.7841258218699655E-3);
            ArrayAccessors.setDouble(buffer, 9, 7.661570877805968E-2);
            ArrayAccessors.setDouble(buffer, 10, 2.1937103882096838E-3);
            ArrayAccessors.setDouble(buffer, 11, 1.0E-1);
            break;
          }
          case 80: {
            ArrayAccessors.setDouble(buffer, 0, 3.671446697382837E-2);
            ArrayAccessors.setDouble(buffer, 1, 1.4045043029710982E-4);
            ArrayAccessors.setDouble(buffer, 2, 5.283048355449774E-3);
            ArrayAccessors.setDouble(buffer, 3, 3.384341592614177E-1);
            ArrayAccessors.setDouble(buffer, 4, 8.304336892417227E-2);
            ArrayAccessors.setDouble(buffer, 5, 3.337555970613452E-1);
            ArrayAccessors.setDouble(buffer, 6, 3.1347670935554413E-3);
            ArrayAccessors.setDouble(buffer, 7, 3.234472651576169E-5);
            ArrayAccessors.setDouble(buffer, 8, 4.456617075668313E-3);
            ArrayAccessors.setDouble(buffer, 9, 9.317104283101318E-2);
            ArrayAccessors.setDouble(buffer, 10, 1.8341372667367026E-3);
            ArrayAccessors.setDouble(buffer, 11, 1.0E-1);
            break;
          }
          case 81: {
            ArrayAccessors.setDouble(buffer, 0, 2.9910901114676293E-2);
            ArrayAccessors.setDouble(buffer, 1, 1.6431970245544102E-4);
            ArrayAccessors.setDouble(buffer, 2, 2.9463523867631005E-3);
            ArrayAccessors.setDouble(buffer, 3, 3.1450014735248416E-1);
            ArrayAccessors.setDouble(buffer, 4, 8.899476342782858E-2);
            ArrayAccessors.setDouble(buffer, 5, 3.627397685630873E-1);
            ArrayAccessors.setDouble(buffer, 6, 3.8103026445112853E-3);
            ArrayAccessors.setDouble(buffer, 7, 3.882332430985714E-5);
            ArrayAccessors.setDouble(buffer, 8, 5.621341147656488E-3);
            ArrayAccessors.setDouble(buffer, 9, 8.901442443468893E-2);
            ArrayAccessors.setDouble(buffer, 10, 2.258855901538961E-3);
            ArrayAccessors.setDouble(buffer, 11, 1.0E-1);
            break;
          }
          case 82: {
            ArrayAccessors.setDouble(buffer, 0, 3.3127515813925056E-2);
            ArrayAccessors.setDouble(buffer, 1, 1.2762506539091848E-4);
            ArrayAccessors.setDouble(buffer, 2, 7.7229028147227175E-3);
            ArrayAccessors.setDouble(buffer, 3, 3.2430971149356214E-1);
            ArrayAccessors.setDouble(buffer, 4, 8.350424272645564E-2);
            ArrayAccessors.setDouble(buffer, 5, 3.513574108600537E-1);
            ArrayAccessors.setDouble(buffer, 6, 3.1360465363987223E-3);
            ArrayAccessors.setDouble(buffer, 7, 3.1745534506949215E-5);
            ArrayAccessors.setDouble(buffer, 8, 4.886255031595791E-3);
            ArrayAccessors.setDouble(buffer, 9, 8.9849288151469E-2);
            ArrayAccessors.setDouble(buffer, 10, 1.9472559719192443E-3);
            ArrayAccessors.setDouble(buffer, 11, 1.0E-1);
            break;
          }
          case 83: {
            ArrayAccessors.setDouble(buffer, 0, 1.933104819149699E-2);
            ArrayAccessors.setDouble(buffer, 1, 1.2181452200766451E-4);
            ArrayAccessors.setDouble(buffer, 2, 2.9330002654824297E-3);
            ArrayAccessors.setDouble(buffer, 3, 3.0681860762600877E-1);
            ArrayAccessors.setDouble(buffer, 4, 6.603687688590476E-2);
            ArrayAccessors.setDouble(buffer, 5, 4.0612167767034885E-1);
            ArrayAccessors.setDouble(buffer, 6, 3.6031243255446994E-3);
            ArrayAccessors.setDouble(buffer, 7, 3.4587540130373526E-5);
            ArrayAccessors.setDouble(buffer, 8, 5.857366169621302E-3);
            ArrayAccessors.setDouble(buffer, 9, 8.643421269382486E-2);
            ArrayAccessors.setDouble(buffer, 10, 2.7076841096292477E-3);
            ArrayAccessors.setDouble(buffer, 11, 1.0E-1);
            break;
          }
          case 84: {
            ArrayAccessors.setDouble(buffer, 0, 1.7675134920254115E-2);
            ArrayAccessors.setDouble(buffer, 1, 2.4386017632845142E-4);
            ArrayAccessors.setDouble(buffer, 2, 2.451925242970054E-3);
            ArrayAccessors.setDouble(buffer, 3, 2.8182023964958364E-1);
            ArrayAccessors.setDouble(buffer, 4, 7.42521663086986E-2);
            ArrayAccessors.setDouble(buffer, 5, 4.0729146182693815E-1);
            ArrayAccessors.setDouble(buffer, 6, 5.2476282187686124E-3);
            ArrayAccessors.setDouble(buffer, 7, 5.361638633380236E-5);
            ArrayAccessors.setDouble(buffer, 8, 6.076996516732518E-3);
            ArrayAccessors.setDouble(buffer, 9, 1.0161974362435801E-1);
            ArrayAccessors.setDouble(buffer, 10, 3.2672271290337383E-3);
            ArrayAccessors.setDouble(buffer, 11, 1.0E-1);
            break;
          }
          case 85: {
            ArrayAccessors.setDouble(buffer, 0, 2.5317828486849037E-2);
            ArrayAccessors.setDouble(buffer, 1, 1.1376101981203278E-4);
            ArrayAccessors.setDouble(buffer, 2, 2.1423098212722835E-3);
            ArrayAccessors.setDouble(buffer, 3, 2.8571000775914673E-1);
            ArrayAccessors.setDouble(buffer, 4, 7.580878239033524E-2);
            ArrayAccessors.setDouble(buffer, 5, 4.292324602737197E-1);
            ArrayAccessors.setDouble(buffer, 6, 2.7720062286795146E-3);
            ArrayAccessors.setDouble(buffer, 7, 2.6362308484346275E-5);
            ArrayAccessors.setDouble(buffer, 8, 4.847605383270947E-3);
            ArrayAccessors.setDouble(buffer, 9, 7.24735790914106E-2);
            ArrayAccessors.setDouble(buffer, 10, 1.5552972370197146E-3);
            ArrayAccessors.setDouble(buffer, 11, 1.0E-1);
            break;
          }
          case 86: {
            ArrayAccessors.setDouble(buffer, 0, 1.1346557702532768E-2);
            ArrayAccessors.setDouble(buffer, 1, 2.4298541050872646E-4);
            ArrayAccessors.setDouble(buffer, 2, 2.107948338267963E-3);
            ArrayAccessors.setDouble(buffer, 3, 2.583030603373022E-1);
            ArrayAccessors.setDouble(buffer, 4, 7.285323313499792E-2);
            ArrayAccessors.setDouble(buffer, 5, 4.847188404265353E-1);
            ArrayAccessors.setDouble(buffer, 6, 4.146144804976126E-3);
            ArrayAccessors.setDouble(buffer, 7, 5.465366474989039E-5);
            ArrayAccessors.setDouble(buffer, 8, 5.40498331170556E-3);
            ArrayAccessors.setDouble(buffer, 9, 5.887658960271988E-2);
            ArrayAccessors.setDouble(buffer, 10, 1.945003265703702E-3);
            ArrayAccessors.setDouble(buffer, 11, 1.0E-1);
            break;
          }
          case 87: {
            ArrayAccessors.setDouble(buffer, 0, 1.2606499183957703E-2);
            ArrayAccessors.setDouble(buffer, 1, 2.269152221029353E-4);
            ArrayAccessors.setDouble(buffer, 2, 3.929170435712568E-3);
            ArrayAccessors.setDouble(buffer, 3, 2.5678037304591544E-1);
            ArrayAccessors.setDouble(buffer, 4, 5.905492095758793E-2);
            ArrayAccessors.setDouble(buffer, 5, 4.864957071358168E-1);
            ArrayAccessors.setDouble(buffer, 6, 5.281752414670391E-3);
            ArrayAccessors.setDouble(buffer, 7, 5.42041653696593E-5);
            ArrayAccessors.setDouble(buffer, 8, 6.687443212886551E-3);
            ArrayAccessors.setDouble(buffer, 9, 6.60260448390375E-2);
            ArrayAccessors.setDouble(buffer, 10, 2.856969386942519E-3);
            ArrayAccessors.setDouble(buffer, 11, 1.0E-1);
            break;
          }
          case 88: {
            ArrayAccessors.setDouble(buffer, 0, 2.0210115018876807E-2);
            ArrayAccessors.setDouble(buffer, 1, 2.2362384582144272E-4);
            ArrayAccessors.setDouble(buffer, 2, 3.7869110254807605E-4);
            ArrayAccessors.setDouble(buffer, 3, 2.5427595470177927E-1);
            ArrayAccessors.setDouble(buffer, 4, 4.376978160118256E-2);
            ArrayAccessors.setDouble(buffer, 5, 4.726678961720664E-1);
            ArrayAccessors.setDouble(buffer, 6, 4.565734445247234E-3);
            ArrayAccessors.setDouble(buffer, 7, 4.932963352190731E-5);
            ArrayAccessors.setDouble(buffer, 8, 6.1458370554872055E-3);
            ArrayAccessors.setDouble(buffer, 9, 9.558969696969509E-2);
            ArrayAccessors.setDouble(buffer, 10, 2.1233394537745662E-3);
            ArrayAccessors.setDouble(buffer, 11, 1.0E-1);
            break;
          }
          case 89: {
            ArrayAccessors.setDouble(buffer, 0, 5.892074165337729E-3);
            ArrayAccessors.setDouble(buffer, 1, 1.293199154645318E-4);
            ArrayAccessors.setDouble(buffer, 2, 4.527448802163837E-3);
            ArrayAccessors.setDouble(buffer, 3, 2.3767246174110293E-1);
            ArrayAccessors.setDouble(buffer, 4, 3.8534266341719345E-2);
            ArrayAccessors.setDouble(buffer, 5, 5.130198299609794E-1);
            ArrayAccessors.setDouble(buffer, 6, 3.458646742097662E-3);
            ArrayAccessors.setDouble(buffer, 7, 3.619424276693662E-5);
            ArrayAccessors.setDouble(buffer, 8, 6.3733700266990516E-3);
            ArrayAccessors.setDouble(buffer, 9, 8.852546365009167E-2);
            ArrayAccessors.setDouble(buffer, 10, 1.8309244115770008E-3);
            ArrayAccessors.setDouble(buffer, 11, 1.0E-1);
            break;
          }
          case 90: {
            ArrayAccessors.setDouble(buffer, 0, 7.72918105671387E-3);
            ArrayAccessors.setDouble(buffer, 1, 3.493187043657599E-4);
            ArrayAccessors.setDouble(buffer, 2, 1.0068890795724742E-3);
            ArrayAccessors.setDouble(buffer, 3, 2.5576323125075767E-1);
            ArrayAccessors.setDouble(buffer, 4, 3.6183258881591636E-2);
            ArrayAccessors.setDouble(buffer, 5, 5.11157846065947E-1);
            ArrayAccessors.setDouble(buffer, 6, 5.171719739079866E-3);
            ArrayAccessors.setDouble(buffer, 7, 7.693348502279937E-5);
            ArrayAccessors.setDouble(buffer, 8, 6.84999089418524E-3);
            ArrayAccessors.setDouble(buffer, 9, 7.337084563150133E-2);
            ArrayAccessors.setDouble(buffer, 10, 2.3407852112626135E-3);
            ArrayAccessors.setDouble(buffer, 11, 1.0E-1);
            break;
          }
          case 91: {
            // Same balance with position 5 carrying most of the weight: 0.0025 + 0.0004 + 0.0001 +
            // 0.1734 + 0.0174 + 0.6173 + 0.0056 + 0.0001 + 0.0083 + 0.0720 + 0.0028 ≈ 0.900.
            ArrayAccessors.setDouble(buffer, 0, 2.513892625931726E-3);
            ArrayAccessors.setDouble(buffer, 1, 3.8769192338296244E-4);
            ArrayAccessors.setDouble(buffer, 2, 1.3803680183195494E-4);
            ArrayAccessors.setDouble(buffer, 3, 1.7344517319696923E-1);
            ArrayAccessors.setDouble(buffer, 4, 1.7392311165669444E-2);
            ArrayAccessors.setDouble(buffer, 5, 6.173236867820323E-1);
            ArrayAccessors.setDouble(buffer, 6, 5.638541574416664E-3);
            ArrayAccessors.setDouble(buffer, 7, 7.531213507318488E-5);
            ArrayAccessors.setDouble(buffer, 8, 8.302163376105322E-3);
            ArrayAccessors.setDouble(buffer, 9, 7.197200603217783E-2);
            ArrayAccessors.setDouble(buffer, 10, 2.8111843864094587E-3);
            ArrayAccessors.setDouble(buffer, 11, 1.0E-1);
            break;
          }
          case 92: {
            ArrayAccessors.setDouble(buffer, 0, 2.6979028399178114E-3);
            ArrayAccessors.setDouble(buffer, 1, 1.4828787737343328E-4);
            ArrayAccessors.setDouble(buffer, 2, 2.3334287011446053E-6);
            ArrayAccessors.setDouble(buffer, 3, 2.1276839685318702E-1);
            ArrayAccessors.setDouble(buffer, 4, 4.452241794554263E-2);
            ArrayAccessors.setDouble(buffer, 5, 6.05515996136004E-1);
            ArrayAccessors.setDouble(buffer, 6, 4.371587826058073E-3);
            ArrayAccessors.setDouble(buffer, 7, 3.7282551117131396E-5);
            ArrayAccessors.setDouble(buffer, 8, 6.182660553233144E-3);
            ArrayAccessors.setDouble(buffer, 9, 2.1281906233229016E-2);
            ArrayAccessors.setDouble(buffer, 10, 2.4712277556369878E-3);
            ArrayAccessors.setDouble(buffer, 11, 1.0E-1);
            break;
          }
          case 93: {
            ArrayAccessors.setDouble(buffer, 0, 4.060399841219653E-3);
            ArrayAccessors.setDouble(buffer, 1, 1.0183237163828753E-3);
            ArrayAccessors.setDouble(buffer, 2, 2.8896716520925924E-5);
            ArrayAccessors.setDouble(buffer, 3, 1.546916479920237E-1);
            ArrayAccessors.setDouble(buffer, 4, 2.5039836082759635E-2);
            ArrayAccessors.setDouble(buffer, 5, 5.940023833862382E-1);
            ArrayAccessors.setDouble(buffer, 6, 9.38276671648735E-3);
            ArrayAccessors.setDouble(buffer, 7, 1.697655042339825E-4);
            ArrayAccessors.setDouble(buffer, 8, 8.886558322300253E-3);
            ArrayAccessors.setDouble(buffer, 9, 9.84500591656587E-2);
            ArrayAccessors.setDouble(buffer, 10, 4.269362556174918E-3);
            ArrayAccessors.setDouble(buffer, 11, 1.0E-1);
            break;
          }
          case 94: {
            ArrayAccessors.setDouble(buffer, 0, 2.959773900942544E-3);
            ArrayAccessors.setDouble(buffer, 1, 7.778440827747223E-4);
            ArrayAccessors.setDouble(buffer, 2, 1.5664584855483075E-5);
            ArrayAccessors.setDouble(buffer, 3, 1.8293600430012394E-1);
            ArrayAccessors.setDouble(buffer, 4, 4.157375286734478E-2);
            ArrayAccessors.setDouble(buffer, 5, 5.513258069371203E-1);
            ArrayAccessors.setDouble(buffer, 6, 8.168530341891678E-3);
            ArrayAccessors.setDouble(buffer, 7, 1.3112640402484016E-4);
            ArrayAccessors.setDouble(buffer, 8, 7.8015323848525065E-3);
            ArrayAccessors.setDouble(buffer, 9, 1.0039933569038306E-1);
            ArrayAccessors.setDouble(buffer, 10, 3.910628505686526E-3);
            ArrayAccessors.setDouble(buffer, 11, 1.0E-1);
            break;
          }
          case 95: {
            ArrayAccessors.setDouble(buffer, 0, 1.5840093980038058E-3);
            ArrayAccessors.setDouble(buffer, 1, 4.3108632106500283E-4);
            ArrayAccessors.setDouble(buffer, 2, 5.340823190242535E-7);
            ArrayAccessors.setDouble(buffer, 3, 2.0855301360618902E-1);
            ArrayAccessors.setDouble(buffer, 4, 7.966982087343955E-2);
            ArrayAccessors.setDouble(buffer, 5, 4.9376096038948186E-1);
            ArrayAccessors.setDouble(buffer, 6, 6.047220825645156E-3);
            ArrayAccessors.setDouble(buffer, 7, 7.681325382012716E-5);
            ArrayAccessors.setDouble(buffer, 8, 6.16113802814279E-3);
            ArrayAccessors.setDouble(buffer, 9, 1.006237369414835E-1);
            ArrayAccessors.setDouble(buffer, 10, 3.0916662804102188E-3);
            ArrayAccessors.setDouble(buffer, 11, 1.0E-1);
            break;
          }
          case 96: {
            ArrayAccessors.setDouble(buffer, 0, 2.036208670491524E-3);
            ArrayAccessors.setDouble(buffer, 1, 3.8543781630448286E-4);
            ArrayAccessors.setDouble(buffer, 2, 2.7439139609339863E-6);
            ArrayAccessors.setDouble(buffer, 3, 2.272100059748117E-1);
            ArrayAccessors.setDouble(buffer, 4, 7.233711656586012E-2);
            ArrayAccessors.setDouble(buffer, 5, 4.94256297885483E-1);
            ArrayAccessors.setDouble(buffer, 6, 5.578011186485588E-3);
            ArrayAccessors.setDouble(buffer, 7, 7.006405053936065E-5);
            ArrayAccessors.setDouble(buffer, 8, 5.879258133648997E-3);
            ArrayAccessors.setDouble(buffer, 9, 8.939722529612551E-2);
            ArrayAccessors.setDouble(buffer, 10, 2.8476305062887213E-3);
            ArrayAccessors.setDouble(buffer, 11, 1.0E-1);
            break;
          }
          // Indices 97 through 101 share one block, so these five rows hold equal values in
          // separate vectors.
          case 97:
          case 98:
          case 99:
          case 100:
          case 101: {
            ArrayAccessors.setDouble(buffer, 0, 2.0095566858339105E-3);
            ArrayAccessors.setDouble(buffer, 1, 3.8121235858434556E-4);
            ArrayAccessors.setDouble(buffer, 2, 2.7078101716137693E-6);
            ArrayAccessors.setDouble(buffer, 3, 2.261328612122421E-1);
            ArrayAccessors.setDouble(buffer, 4, 7.141923733541708E-2);
            ArrayAccessors.setDouble(buffer, 5, 4.974260372462947E-1);
            ArrayAccessors.setDouble(buffer, 6, 5.547999160117718E-3);
            ArrayAccessors.setDouble(buffer, 7, 6.946045828704575E-5);
            ArrayAccessors.setDouble(buffer, 8, 5.919857307970206E-3);
            ArrayAccessors.setDouble(buffer, 9, 8.824964978243187E-2);
            ArrayAccessors.setDouble(buffer, 10, 2.8414206426493585E-3);
            ArrayAccessors.setDouble(buffer, 11, 1.0E-1);
            break;
          }
          // Indices 102 through 108 share one block.
          case 102:
          case 103:
          case 104:
          case 105:
          case 106:
          case 107:
          case 108: {
            ArrayAccessors.setDouble(buffer, 0, 2.592794455654158E-3);
            ArrayAccessors.setDouble(buffer, 1, 3.7144901509241515E-4);
            ArrayAccessors.setDouble(buffer, 2, 2.638379141572667E-6);
            ArrayAccessors.setDouble(buffer, 3, 2.360855839070015E-1);
            ArrayAccessors.setDouble(buffer, 4, 7.445367324596115E-2);
            ArrayAccessors.setDouble(buffer, 5, 4.864725279053229E-1);
            ArrayAccessors.setDouble(buffer, 6, 5.411183609328643E-3);
            ArrayAccessors.setDouble(buffer, 7, 6.768944357812374E-5);
            ArrayAccessors.setDouble(buffer, 8, 5.782251158072189E-3);
            ArrayAccessors.setDouble(buffer, 9, 8.598768038629714E-2);
            ArrayAccessors.setDouble(buffer, 10, 2.7725284945501996E-3);
            ArrayAccessors.setDouble(buffer, 11, 1.0E-1);
            break;
          }
          // Indices 109 through 113 share one block.
          case 109:
          case 110:
          case 111:
          case 112:
          case 113: {
            ArrayAccessors.setDouble(buffer, 0, 5.425192673772251E-3);
            ArrayAccessors.setDouble(buffer, 1, 3.667471289103832E-4);
            ArrayAccessors.setDouble(buffer, 2, 8.44876512924373E-3);
            ArrayAccessors.setDouble(buffer, 3, 2.3309762968705905E-1);
            ArrayAccessors.setDouble(buffer, 4, 7.359163143981924E-2);
            ArrayAccessors.setDouble(buffer, 5, 4.8031464780570404E-1);
            ArrayAccessors.setDouble(buffer, 6, 5.342703331044846E-3);
            ArrayAccessors.setDouble(buffer, 7, 6.683268770681147E-5);
            ArrayAccessors.setDouble(buffer, 8, 5.709086252715103E-3);
            ArrayAccessors.setDouble(buffer, 9, 8.489922873583769E-2);
            ArrayAccessors.setDouble(buffer, 10, 2.737535128186937E-3);
            ArrayAccessors.setDouble(buffer, 11, 1.0E-1);
            break;
          }
          // Indices 114 through 120 share the last block. 120 is the highest index the loop
          // reaches, so no label beyond it is needed.
          case 114:
          case 115:
          case 116:
          case 117:
          case 118:
          case 119:
          case 120: {
            // Same balance for the last block: 0.0053 + 0.0004 + 0.0305 + 0.2273 + 0.0718 + 0.4685
            // + 0.0052 + 0.0001 + 0.0056 + 0.0828 + 0.0027 ≈ 0.900.
            ArrayAccessors.setDouble(buffer, 0, 5.30178766929347E-3);
            ArrayAccessors.setDouble(buffer, 1, 3.576916792312715E-4);
            ArrayAccessors.setDouble(buffer, 2, 3.045158284297808E-2);
            ArrayAccessors.setDouble(buffer, 3, 2.2734231260173676E-1);
            ArrayAccessors.setDouble(buffer, 4, 7.177455417984485E-2);
            ArrayAccessors.setDouble(buffer, 5, 4.6845502687310775E-1);
            ArrayAccessors.setDouble(buffer, 6, 5.21080276760302E-3);
            ArrayAccessors.setDouble(buffer, 7, 6.518340564231882E-5);
            ArrayAccessors.setDouble(buffer, 8, 5.568131227978412E-3);
            ArrayAccessors.setDouble(buffer, 9, 8.280295148310096E-2);
            ArrayAccessors.setDouble(buffer, 10, 2.6699752694830776E-3);
            ArrayAccessors.setDouble(buffer, 11, 1.0E-1);
            break;
          }
        }
        // This append sits after the switch, so every pass adds exactly one vector, whichever
        // label it matched. That one-per-index append keeps list position equal to the index.
        this.buffers.add(buffer);
      }
    }
  }
  /**
   * Returns the cache of this ComponentTable
   *
   * @return the List, the value of the cache property
   */
  public final List getCache() {

    // The field itself is returned, not a copy, so callers that add or remove entries change this
    // table's list. The list is raw, so nothing restricts what type of element goes in.
    return this.cache;
  }
  /**
   * Returns the extras of this ComponentTable
   *
   * @return the List, the value of the extras property
   */
  public final List getExtras() {

    // As with getCache, callers receive the table's own raw list and may change it.
    return this.extras;
  }
  /**
   * Returns the vector at the given index from the list for the given sex
   *
   * @return the vector found with the given index and sex
   *
   * @param frameId the index of the vector to return
   *
   * @param sex the {@code Sex} that selects the list of males, females or unspecified
   */
  public final Distribution getRow(final int frameId, final Sex sex) {

    // A null sex makes this switch throw NullPointerException before any branch runs.
    switch(sex) {
      case Unspecified: {
        // frameId has to lie within 0 and size minus 1, or List.get throws
        // IndexOutOfBoundsException. For a list filled by populate that range is 0 through 120.
        // The list is raw, so the cast is checked at run time, and an element of another type
        // throws ClassCastException. No copy is made, so changes to the returned vector are seen
        // by later calls with the same index.
        return (Distribution) this.buffers.get(frameId);
      }
      // The Male case reads from groups, and the same index and cast rules apply.
      case Male: {
        return (Distribution) this.males.get(frameId);
      }
      // The Female case reads from females, and the same index and cast rules apply.
      case Female: {
        return (Distribution) this.females.get(frameId);
      }
      // Reached only for a Sex constant not listed in the cases above.
      default: {
        ErrorThrower3.fail();
        // If fail() returns normally, this break leads to the null return below.
        break;
      }
    }
    // Only the default branch gets here, so a null result means sex matched none of the three
    // cases.
    return null;
  }
}
