package unnamed;

import java.util.ArrayList;
import java.util.List;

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
                    ArrayAccessors.set(vector, 0, 0.10226115414008917);
                    ArrayAccessors.set(vector, 1, 0.00012626260664182337);
                    ArrayAccessors.set(vector, 2, 0.16216135803736323);
                    ArrayAccessors.set(vector, 3, 0.32650200057387285);
                    ArrayAccessors.set(vector, 4, 0.03877737361417896);
                    ArrayAccessors.set(vector, 5, 0.2341387718948383);
                    ArrayAccessors.set(vector, 6, 0.00551907059063578);
                    ArrayAccessors.set(vector, 7, 6.268594006045702e-05);
                    ArrayAccessors.set(vector, 8, 0.006506112094156379);
                    ArrayAccessors.set(vector, 9, 0.01617057164923745);
                    ArrayAccessors.set(vector, 10, 0.007774638858925566);
                    // Index 11 is 0.1 in every row. The eleven weights before it are chosen to add
                    // up to about 0.9, so each row totals about 1.0. Editing one weight without
                    // rebalancing the others breaks that total.
                    ArrayAccessors.set(vector, 11, 0.1);
                    break;
                case 1:
                    // Rows 1 through 8 carry identical weights. They stay as separate entries so
                    // that row index and position in the list keep matching.
                    ArrayAccessors.set(vector, 0, 0.025537567417758176);
                    ArrayAccessors.set(vector, 1, 0.0021501536358338);
                    ArrayAccessors.set(vector, 2, 0.7072606244125232);
                    ArrayAccessors.set(vector, 3, 0.09947301951953565);
                    ArrayAccessors.set(vector, 4, 0.0013212229968372336);
                    ArrayAccessors.set(vector, 5, 0.03345124163907959);
                    ArrayAccessors.set(vector, 6, 0.015502185690388269);
                    ArrayAccessors.set(vector, 7, 0.002637029594717537);
                    ArrayAccessors.set(vector, 8, 0.006537677181856634);
                    ArrayAccessors.set(vector, 9, 7.128223869080634e-08);
                    ArrayAccessors.set(vector, 10, 0.006129206629231354);
                    ArrayAccessors.set(vector, 11, 0.1);
                    break;
                case 2:
                    ArrayAccessors.set(vector, 0, 0.025537567417758176);
                    ArrayAccessors.set(vector, 1, 0.0021501536358338);
                    ArrayAccessors.set(vector, 2, 0.7072606244125232);
                    ArrayAccessors.set(vector, 3, 0.09947301951953565);
                    ArrayAccessors.set(vector, 4, 0.0013212229968372336);
                    ArrayAccessors.set(vector, 5, 0.03345124163907959);
                    ArrayAccessors.set(vector, 6, 0.015502185690388269);
                    ArrayAccessors.set(vector, 7, 0.002637029594717537);
                    ArrayAccessors.set(vector, 8, 0.006537677181856634);
                    ArrayAccessors.set(vector, 9, 7.128223869080634e-08);
                    ArrayAccessors.set(vector, 10, 0.006129206629231354);
                    ArrayAccessors.set(vector, 11, 0.1);
                    break;
                case 3:
                    ArrayAccessors.set(vector, 0, 0.025537567417758176);
                    ArrayAccessors.set(vector, 1, 0.0021501536358338);
                    ArrayAccessors.set(vector, 2, 0.7072606244125232);
                    ArrayAccessors.set(vector, 3, 0.09947301951953565);
                    ArrayAccessors.set(vector, 4, 0.0013212229968372336);
                    ArrayAccessors.set(vector, 5, 0.03345124163907959);
                    ArrayAccessors.set(vector, 6, 0.015502185690388269);
                    ArrayAccessors.set(vector, 7, 0.002637029594717537);
                    ArrayAccessors.set(vector, 8, 0.006537677181856634);
                    ArrayAccessors.set(vector, 9, 7.128223869080634e-08);
                    ArrayAccessors.set(vector, 10, 0.006129206629231354);
                    ArrayAccessors.set(vector, 11, 0.1);
                    break;
                case 4:
                    ArrayAccessors.set(vector, 0, 0.025537567417758176);
                    ArrayAccessors.set(vector, 1, 0.0021501536358338);
                    ArrayAccessors.set(vector, 2, 0.7072606244125232);
                    ArrayAccessors.set(vector, 3, 0.09947301951953565);
                    ArrayAccessors.set(vector, 4, 0.0013212229968372336);
                    ArrayAccessors.set(vector, 5, 0.03345124163907959);
                    ArrayAccessors.set(vector, 6, 0.015502185690388269);
                    ArrayAccessors.set(vector, 7, 0.002637029594717537);
                    ArrayAccessors.set(vector, 8, 0.006537677181856634);
                    ArrayAccessors.set(vector, 9, 7.128223869080634e-08);
                    ArrayAccessors.set(vector, 10, 0.006129206629231354);
                    ArrayAccessors.set(vector, 11, 0.1);
                    break;
                case 5:
                    ArrayAccessors.set(vector, 0, 0.025537567417758176);
                    ArrayAccessors.set(vector, 1, 0.0021501536358338);
                    ArrayAccessors.set(vector, 2, 0.7072606244125232);
                    ArrayAccessors.set(vector, 3, 0.09947301951953565);
                    ArrayAccessors.set(vector, 4, 0.0013212229968372336);
                    ArrayAccessors.set(vector, 5, 0.03345124163907959);
                    ArrayAccessors.set(vector, 6, 0.015502185690388269);
                    ArrayAccessors.set(vector, 7, 0.002637029594717537);
                    ArrayAccessors.set(vector, 8, 0.006537677181856634);
                    ArrayAccessors.set(vector, 9, 7.128223869080634e-08);
                    ArrayAccessors.set(vector, 10, 0.006129206629231354);
                    ArrayAccessors.set(vector, 11, 0.1);
                    break;
                case 6:
                    ArrayAccessors.set(vector, 0, 0.025537567417758176);
                    ArrayAccessors.set(vector, 1, 0.0021501536358338);
                    ArrayAccessors.set(vector, 2, 0.7072606244125232);
                    ArrayAccessors.set(vector, 3, 0.09947301951953565);
                    ArrayAccessors.set(vector, 4, 0.0013212229968372336);
                    ArrayAccessors.set(vector, 5, 0.03345124163907959);
                    ArrayAccessors.set(vector, 6, 0.015502185690388269);
                    ArrayAccessors.set(vector, 7, 0.002637029594717537);
                    ArrayAccessors.set(vector, 8, 0.006537677181856634);
                    ArrayAccessors.set(vector, 9, 7.128223869080634e-08);
                    ArrayAccessors.set(vector, 10, 0.006129206629231354);
                    ArrayAccessors.set(vector, 11, 0.1);
                    break;
                case 7:
                    ArrayAccessors.set(vector, 0, 0.025537567417758176);
                    ArrayAccessors.set(vector, 1, 0.0021501536358338);
                    ArrayAccessors.set(vector, 2, 0.7072606244125232);
                    ArrayAccessors.set(vector, 3, 0.09947301951953565);
                    ArrayAccessors.set(vector, 4, 0.0013212229968372336);
                    ArrayAccessors.set(vector, 5, 0.03345124163907959);
                    ArrayAccessors.set(vector, 6, 0.015502185690388269);
                    ArrayAccessors.set(vector, 7, 0.002637029594717537);
                    ArrayAccessors.set(vector, 8, 0.006537677181856634);
                    ArrayAccessors.set(vector, 9, 7.128223869080634e-08);
                    ArrayAccessors.set(vector, 10, 0.006129206629231354);
                    ArrayAccessors.set(vector, 11, 0.1);
                    break;
                case 8:
                    ArrayAccessors.set(vector, 0, 0.025537567417758176);
                    ArrayAccessors.set(vector, 1, 0.0021501536358338);
                    ArrayAccessors.set(vector, 2, 0.7072606244125232);
                    ArrayAccessors.set(vector, 3, 0.09947301951953565);
                    ArrayAccessors.set(vector, 4, 0.0013212229968372336);
                    ArrayAccessors.set(vector, 5, 0.03345124163907959);
                    ArrayAccessors.set(vector, 6, 0.015502185690388269);
                    ArrayAccessors.set(vector, 7, 0.002637029594717537);
                    ArrayAccessors.set(vector, 8, 0.006537677181856634);
                    ArrayAccessors.set(vector, 9, 7.128223869080634e-08);
                    ArrayAccessors.set(vector, 10, 0.006129206629231354);
                    ArrayAccessors.set(vector, 11, 0.1);
                    break;
                case 9:
                    // Row 9 differs from rows 1–8 only by small shifts. Index 2 drops from about
                    // 0.7073 to 0.6999, and the others rise so the total stays near 1.0.
                    ArrayAccessors.set(vector, 0, 0.026511590089305575);
                    ArrayAccessors.set(vector, 1, 0.002232851845449346);
                    ArrayAccessors.set(vector, 2, 0.6998560223881344);
                    ArrayAccessors.set(vector, 3, 0.1032988933475163);
                    ArrayAccessors.set(vector, 4, 0.0013720392417207329);
                    ArrayAccessors.set(vector, 5, 0.034737827855964985);
                    ArrayAccessors.set(vector, 6, 0.01609839289533324);
                    ArrayAccessors.set(vector, 7, 0.002738451847977029);
                    ArrayAccessors.set(vector, 8, 0.006789104006511131);
                    ArrayAccessors.set(vector, 9, 7.402386325583264e-08);
                    ArrayAccessors.set(vector, 10, 0.006364752458224131);
                    ArrayAccessors.set(vector, 11, 0.1);
                    break;
                case 10:
                    // Rows 10 and 11 are identical to each other.
                    ArrayAccessors.set(vector, 0, 0.02756102384440278);
                    ArrayAccessors.set(vector, 1, 0.0023221659108826087);
                    ArrayAccessors.set(vector, 2, 0.6918615191215141);
                    ArrayAccessors.set(vector, 3, 0.10743082841643442);
                    ArrayAccessors.set(vector, 4, 0.0014269207780561535);
                    ArrayAccessors.set(vector, 5, 0.03612734097019758);
                    ArrayAccessors.set(vector, 6, 0.01674229940813605);
                    ArrayAccessors.set(vector, 7, 0.002847988166526347);
                    ArrayAccessors.set(vector, 8, 0.007060644814990733);
                    ArrayAccessors.set(vector, 9, 7.698481778606237e-08);
                    ArrayAccessors.set(vector, 10, 0.0066191915840415885);
                    ArrayAccessors.set(vector, 11, 0.1);
                    break;
                case 11:
                    ArrayAccessors.set(vector, 0, 0.02756102384440278);
                    ArrayAccessors.set(vector, 1, 0.0023221659108826087);
                    ArrayAccessors.set(vector, 2, 0.6918615191215141);
                    ArrayAccessors.set(vector, 3, 0.10743082841643442);
                    ArrayAccessors.set(vector, 4, 0.0014269207780561535);
                    ArrayAccessors.set(vector, 5, 0.03612734097019758);
                    ArrayAccessors.set(vector, 6, 0.01674229940813605);
                    ArrayAccessors.set(vector, 7, 0.002847988166526347);
                    ArrayAccessors.set(vector, 8, 0.007060644814990733);
                    ArrayAccessors.set(vector, 9, 7.698481778606237e-08);
                    ArrayAccessors.set(vector, 10, 0.0066191915840415885);
                    ArrayAccessors.set(vector, 11, 0.1);
                    break;
                case 12:
                    // From here on, weight moves gradually away from index 2 toward indices 3 and
                    // 5. By row 91, index 2 is below 0.0001 and index 5 is above 0.63.
                    ArrayAccessors.set(vector, 0, 0.03551561506276652);
                    ArrayAccessors.set(vector, 1, 0.001469872521055776);
                    ArrayAccessors.set(vector, 2, 0.7033613354640913);
                    ArrayAccessors.set(vector, 3, 0.08861753866285471);
                    ArrayAccessors.set(vector, 4, 0.02513132021033534);
                    ArrayAccessors.set(vector, 5, 0.024272207655135197);
                    ArrayAccessors.set(vector, 6, 0.010649546910952342);
                    ArrayAccessors.set(vector, 7, 0.0018028524905350117);
                    ArrayAccessors.set(vector, 8, 0.004608468986720592);
                    ArrayAccessors.set(vector, 9, 0.0003212804304323287);
                    ArrayAccessors.set(vector, 10, 0.004249961605120867);
                    ArrayAccessors.set(vector, 11, 0.1);
                    break;
                case 13:
                    ArrayAccessors.set(vector, 0, 0.03750141433911441);
                    ArrayAccessors.set(vector, 1, 0.0016354723569579383);
                    ArrayAccessors.set(vector, 2, 0.6836046649975779);
                    ArrayAccessors.set(vector, 3, 0.09860215024989323);
                    ArrayAccessors.set(vector, 4, 0.027962984309530172);
                    ArrayAccessors.set(vector, 5, 0.02700710429219559);
                    ArrayAccessors.set(vector, 6, 0.01180651059993578);
                    ArrayAccessors.set(vector, 7, 0.001994125560198944);
                    ArrayAccessors.set(vector, 8, 0.005115421315377921);
                    ArrayAccessors.set(vector, 9, 0.0003574810423120272);
                    ArrayAccessors.set(vector, 10, 0.004412670936905966);
                    ArrayAccessors.set(vector, 11, 0.1);
                    break;
                case 14:
                    ArrayAccessors.set(vector, 0, 0.03854302744372071);
                    ArrayAccessors.set(vector, 1, 0.0016828763264971434);
                    ArrayAccessors.set(vector, 2, 0.6773877679924571);
                    ArrayAccessors.set(vector, 3, 0.10146017463551252);
                    ArrayAccessors.set(vector, 4, 0.028773505337862618);
                    ArrayAccessors.set(vector, 5, 0.0277899189093602);
                    ArrayAccessors.set(vector, 6, 0.012147213515914485);
                    ArrayAccessors.set(vector, 7, 0.0020516685496776337);
                    ArrayAccessors.set(vector, 8, 0.005263181268236827);
                    ArrayAccessors.set(vector, 9, 0.00036784281165440477);
                    ArrayAccessors.set(vector, 10, 0.004532823209105963);
                    ArrayAccessors.set(vector, 11, 0.1);
                    break;
                case 15:
                    ArrayAccessors.set(vector, 0, 0.03877370845669249);
                    ArrayAccessors.set(vector, 1, 9.982857735612669e-05);
                    ArrayAccessors.set(vector, 2, 0.680180827918525);
                    ArrayAccessors.set(vector, 3, 0.10743976761118168);
                    ArrayAccessors.set(vector, 4, 0.030312475115913427);
                    ArrayAccessors.set(vector, 5, 0.029499747562337104);
                    ArrayAccessors.set(vector, 6, 0.0054669618422491795);
                    ArrayAccessors.set(vector, 7, 8.348094242291445e-05);
                    ArrayAccessors.set(vector, 8, 0.004014092980749571);
                    ArrayAccessors.set(vector, 9, 0.0003904792799451065);
                    ArrayAccessors.set(vector, 10, 0.0037386297126274443);
                    ArrayAccessors.set(vector, 11, 0.1);
                    break;
                case 16:
                    ArrayAccessors.set(vector, 0, 0.037512880800366424);
                    ArrayAccessors.set(vector, 1, 0.00010279951283950783);
                    ArrayAccessors.set(vector, 2, 0.6802528605905284);
                    ArrayAccessors.set(vector, 3, 0.10637732575972127);
                    ArrayAccessors.set(vector, 4, 0.031274450200909513);
                    ArrayAccessors.set(vector, 5, 0.030430431662888377);
                    ArrayAccessors.set(vector, 6, 0.00560862920883481);
                    ArrayAccessors.set(vector, 7, 8.54435542568573e-05);
                    ArrayAccessors.set(vector, 8, 0.004122788189742888);
                    ArrayAccessors.set(vector, 9, 0.0004028754475589784);
                    ArrayAccessors.set(vector, 10, 0.003829515072352852);
                    ArrayAccessors.set(vector, 11, 0.1);
                    break;
                case 17:
                    ArrayAccessors.set(vector, 0, 0.04188783399156742);
                    ArrayAccessors.set(vector, 1, 0.00012667328857804468);
                    ArrayAccessors.set(vector, 2, 0.687801880629501);
                    ArrayAccessors.set(vector, 3, 0.07780975800105967);
                    ArrayAccessors.set(vector, 4, 0.038502171799503326);
                    ArrayAccessors.set(vector, 5, 0.03666035735706561);
                    ArrayAccessors.set(vector, 6, 0.006885253180796566);
                    ArrayAccessors.set(vector, 7, 0.00010469606415624001);
                    ArrayAccessors.set(vector, 8, 0.005044608503413318);
                    ArrayAccessors.set(vector, 9, 0.0004976696296587548);
                    ArrayAccessors.set(vector, 10, 0.004679097554700045);
                    ArrayAccessors.set(vector, 11, 0.1);
                    break;
                case 18:
                    ArrayAccessors.set(vector, 0, 0.03512581908212403);
                    ArrayAccessors.set(vector, 1, 7.956724770979086e-05);
                    ArrayAccessors.set(vector, 2, 0.7043681048227598);
                    ArrayAccessors.set(vector, 3, 0.07801676316822863);
                    ArrayAccessors.set(vector, 4, 0.023455211519233285);
                    ArrayAccessors.set(vector, 5, 0.0449519849325599);
                    ArrayAccessors.set(vector, 6, 0.005099486277354476);
                    ArrayAccessors.set(vector, 7, 8.08505414033108e-05);
                    ArrayAccessors.set(vector, 8, 0.004669362344751122);
                    ArrayAccessors.set(vector, 9, 0.00031858738449329555);
                    ArrayAccessors.set(vector, 10, 0.003834262679382088);
                    ArrayAccessors.set(vector, 11, 0.1);
                    break;
                case 19:
                    ArrayAccessors.set(vector, 0, 0.04633038985953191);
                    ArrayAccessors.set(vector, 1, 0.000149425151652203);
                    ArrayAccessors.set(vector, 2, 0.6881062747005954);
                    ArrayAccessors.set(vector, 3, 0.07670530399728746);
                    ArrayAccessors.set(vector, 4, 0.01398230920229284);
                    ArrayAccessors.set(vector, 5, 0.040222566140308086);
                    ArrayAccessors.set(vector, 6, 0.007351574360043604);
                    ArrayAccessors.set(vector, 7, 0.0001054986673320453);
                    ArrayAccessors.set(vector, 8, 0.008012144410940863);
                    ArrayAccessors.set(vector, 9, 0.005840531215398988);
                    ArrayAccessors.set(vector, 10, 0.013193982294616168);
                    ArrayAccessors.set(vector, 11, 0.1);
                    break;
                case 20:
                    ArrayAccessors.set(vector, 0, 0.05716951482244175);
                    ArrayAccessors.set(vector, 1, 0.00028138219817625475);
                    ArrayAccessors.set(vector, 2, 0.6444647046619709);
                    ArrayAccessors.set(vector, 3, 0.08460351380791471);
                    ArrayAccessors.set(vector, 4, 0.0017849814553963362);
                    ArrayAccessors.set(vector, 5, 0.05038739015867962);
                    ArrayAccessors.set(vector, 6, 0.012929434761666312);
                    ArrayAccessors.set(vector, 7, 0.00018146131093152432);
                    ArrayAccessors.set(vector, 8, 0.013368225624142615);
                    ArrayAccessors.set(vector, 9, 0.010809782945382403);
                    ArrayAccessors.set(vector, 10, 0.024019608253297815);
                    ArrayAccessors.set(vector, 11, 0.1);
                    break;
                case 21:
                    ArrayAccessors.set(vector, 0, 0.025920761104684647);
                    ArrayAccessors.set(vector, 1, 2.724082561749597e-05);
                    ArrayAccessors.set(vector, 2, 0.6853653161599761);
                    ArrayAccessors.set(vector, 3, 0.1222771515755934);
                    ArrayAccessors.set(vector, 4, 0.0016262176911006983);
                    ArrayAccessors.set(vector, 5, 0.048034746173362085);
                    ArrayAccessors.set(vector, 6, 0.004198928058539413);
                    ArrayAccessors.set(vector, 7, 4.769508679154362e-05);
                    ArrayAccessors.set(vector, 8, 0.009100228289652047);
                    ArrayAccessors.set(vector, 9, 7.158891070911785e-05);
                    ArrayAccessors.set(vector, 10, 0.003330126123973357);
                    ArrayAccessors.set(vector, 11, 0.1);
                    break;
                case 22:
                    ArrayAccessors.set(vector, 0, 0.07308929146797961);
                    ArrayAccessors.set(vector, 1, 7.554991469778448e-05);
                    ArrayAccessors.set(vector, 2, 0.606264968393127);
                    ArrayAccessors.set(vector, 3, 0.1274428601669648);
                    ArrayAccessors.set(vector, 4, 0.0014943401689428884);
                    ArrayAccessors.set(vector, 5, 0.028883383800624933);
                    ArrayAccessors.set(vector, 6, 0.01357542832270163);
                    ArrayAccessors.set(vector, 7, 0.00011335776219660189);
                    ArrayAccessors.set(vector, 8, 0.02439447666504458);
                    ArrayAccessors.set(vector, 9, 0.009119563198924563);
                    ArrayAccessors.set(vector, 10, 0.015546780138795716);
                    ArrayAccessors.set(vector, 11, 0.1);
                    break;
                case 23:
                    ArrayAccessors.set(vector, 0, 0.050922572366550505);
                    ArrayAccessors.set(vector, 1, 9.202684391773993e-05);
                    ArrayAccessors.set(vector, 2, 0.5934960894321872);
                    ArrayAccessors.set(vector, 3, 0.16679160125424455);
                    ArrayAccessors.set(vector, 4, 0.009769015398011253);
                    ArrayAccessors.set(vector, 5, 0.03663550869134103);
                    ArrayAccessors.set(vector, 6, 0.010464603886401172);
                    ArrayAccessors.set(vector, 7, 0.00018925832872882938);
                    ArrayAccessors.set(vector, 8, 0.006187137069992731);
                    ArrayAccessors.set(vector, 9, 0.00014661803361142422);
                    ArrayAccessors.set(vector, 10, 0.025305568695013565);
                    ArrayAccessors.set(vector, 11, 0.1);
                    break;
                case 24:
                    ArrayAccessors.set(vector, 0, 0.06773109331648715);
                    ArrayAccessors.set(vector, 1, 0.00017073107009690672);
                    ArrayAccessors.set(vector, 2, 0.6750166946808913);
                    ArrayAccessors.set(vector, 3, 0.08422479221929877);
                    ArrayAccessors.set(vector, 4, 0.005244906067463559);
                    ArrayAccessors.set(vector, 5, 0.04648734588995692);
                    ArrayAccessors.set(vector, 6, 0.008379670394542961);
                    ArrayAccessors.set(vector, 7, 0.00011750877096580392);
                    ArrayAccessors.set(vector, 8, 0.005741229236241751);
                    ArrayAccessors.set(vector, 9, 2.121753893768842e-06);
                    ArrayAccessors.set(vector, 10, 0.006883906600160817);
                    ArrayAccessors.set(vector, 11, 0.1);
                    break;
                case 25:
                    ArrayAccessors.set(vector, 0, 0.03177344757313238);
                    ArrayAccessors.set(vector, 1, 9.758143148040792e-05);
                    ArrayAccessors.set(vector, 2, 0.6328554202662141);
                    ArrayAccessors.set(vector, 3, 0.0975169750112121);
                    ArrayAccessors.set(vector, 4, 0.006637880967200337);
                    ArrayAccessors.set(vector, 5, 0.04189674654372974);
                    ArrayAccessors.set(vector, 6, 0.014740936570134224);
                    ArrayAccessors.set(vector, 7, 0.0006192434913009072);
                    ArrayAccessors.set(vector, 8, 0.013959629190364739);
                    ArrayAccessors.set(vector, 9, 0.00959874403412377);
                    ArrayAccessors.set(vector, 10, 0.050303394921107414);
                    ArrayAccessors.set(vector, 11, 0.1);
                    break;
                case 26:
                    ArrayAccessors.set(vector, 0, 0.05381677005162493);
                    ArrayAccessors.set(vector, 1, 0.00012809990642137666);
                    ArrayAccessors.set(vector, 2, 0.5570951142692331);
                    ArrayAccessors.set(vector, 3, 0.12493556280083182);
                    ArrayAccessors.set(vector, 4, 0.019004251078953427);
                    ArrayAccessors.set(vector, 5, 0.07055800540048626);
                    ArrayAccessors.set(vector, 6, 0.01905623802216259);
                    ArrayAccessors.set(vector, 7, 0.00014159725871925108);
                    ArrayAccessors.set(vector, 8, 0.021006959668777848);
                    ArrayAccessors.set(vector, 9, 0.00028156751767216933);
                    ArrayAccessors.set(vector, 10, 0.03397583402511733);
                    ArrayAccessors.set(vector, 11, 0.1);
                    break;
                case 27:
                    ArrayAccessors.set(vector, 0, 0.06240800558728855);
                    ArrayAccessors.set(vector, 1, 3.20737526878298e-05);
                    ArrayAccessors.set(vector, 2, 0.559391943901551);
                    ArrayAccessors.set(vector, 3, 0.15091314834589695);
                    ArrayAccessors.set(vector, 4, 0.0018790576942001732);
                    ArrayAccessors.set(vector, 5, 0.0941747619974062);
                    ArrayAccessors.set(vector, 6, 0.006462942593936828);
                    ArrayAccessors.set(vector, 7, 9.914621805909043e-05);
                    ArrayAccessors.set(vector, 8, 0.010961027438695784);
                    ArrayAccessors.set(vector, 9, 0.00020930483317591539);
                    ArrayAccessors.set(vector, 10, 0.01346858763710199);
                    ArrayAccessors.set(vector, 11, 0.1);
                    break;
                case 28:
                    ArrayAccessors.set(vector, 0, 0.040912772140013126);
                    ArrayAccessors.set(vector, 1, 5.745692341829187e-05);
                    ArrayAccessors.set(vector, 2, 0.6314971622141468);
                    ArrayAccessors.set(vector, 3, 0.10554703864185701);
                    ArrayAccessors.set(vector, 4, 0.0070790731055308765);
                    ArrayAccessors.set(vector, 5, 0.060022022038359255);
                    ArrayAccessors.set(vector, 6, 0.012007697301355735);
                    ArrayAccessors.set(vector, 7, 0.00010867753963628203);
                    ArrayAccessors.set(vector, 8, 0.012022018673163735);
                    ArrayAccessors.set(vector, 9, 0.006920644365645575);
                    ArrayAccessors.set(vector, 10, 0.02382543705687344);
                    ArrayAccessors.set(vector, 11, 0.1);
                    break;
                case 29:
                    ArrayAccessors.set(vector, 0, 0.08202595266903072);
                    ArrayAccessors.set(vector, 1, 0.00029704233950499353);
                    ArrayAccessors.set(vector, 2, 0.5585081012156635);
                    ArrayAccessors.set(vector, 3, 0.13431125135944588);
                    ArrayAccessors.set(vector, 4, 0.018210432906105432);
                    ArrayAccessors.set(vector, 5, 0.05763027818349033);
                    ArrayAccessors.set(vector, 6, 0.013544094921178826);
                    ArrayAccessors.set(vector, 7, 0.0001586535245334831);
                    ArrayAccessors.set(vector, 8, 0.010303765651408774);
                    ArrayAccessors.set(vector, 9, 0.005035763509566281);
                    ArrayAccessors.set(vector, 10, 0.0199746637200718);
                    ArrayAccessors.set(vector, 11, 0.1);
                    break;
                case 30:
                    ArrayAccessors.set(vector, 0, 0.07023433404268299);
                    ArrayAccessors.set(vector, 1, 0.00012760618105013698);
                    ArrayAccessors.set(vector, 2, 0.5931509292241586);
                    ArrayAccessors.set(vector, 3, 0.13638699631710396);
                    ArrayAccessors.set(vector, 4, 0.010322087833648836);
                    ArrayAccessors.set(vector, 5, 0.04504999698125125);
                    ArrayAccessors.set(vector, 6, 0.00953581918272504);
                    ArrayAccessors.set(vector, 7, 0.0001729000195445473);
                    ArrayAccessors.set(vector, 8, 0.005337923235395645);
                    ArrayAccessors.set(vector, 9, 0.0006258682399457587);
                    ArrayAccessors.set(vector, 10, 0.029055538742493652);
                    ArrayAccessors.set(vector, 11, 0.1);
                    break;
                case 31:
                    ArrayAccessors.set(vector, 0, 0.06688176457295919);
                    ArrayAccessors.set(vector, 1, 9.366066817177879e-05);
                    ArrayAccessors.set(vector, 2, 0.5134241596443528);
                    ArrayAccessors.set(vector, 3, 0.1692536290688232);
                    ArrayAccessors.set(vector, 4, 0.025566289443412982);
                    ArrayAccessors.set(vector, 5, 0.07307161593187879);
                    ArrayAccessors.set(vector, 6, 0.010567537754269184);
                    ArrayAccessors.set(vector, 7, 6.63400044129508e-05);
                    ArrayAccessors.set(vector, 8, 0.016322034885017572);
                    ArrayAccessors.set(vector, 9, 0.005750060921103664);
                    ArrayAccessors.set(vector, 10, 0.01900290710559776);
                    ArrayAccessors.set(vector, 11, 0.1);
                    break;
                case 32:
                    ArrayAccessors.set(vector, 0, 0.048017767705941926);
                    ArrayAccessors.set(vector, 1, 9.399363137323473e-05);
                    ArrayAccessors.set(vector, 2, 0.5397998400100492);
                    ArrayAccessors.set(vector, 3, 0.17901900734154);
                    ArrayAccessors.set(vector, 4, 0.009130137237088514);
                    ArrayAccessors.set(vector, 5, 0.05944378224519455);
                    ArrayAccessors.set(vector, 6, 0.011762161782097639);
                    ArrayAccessors.set(vector, 7, 0.00018837667529801263);
                    ArrayAccessors.set(vector, 8, 0.012168318015548754);
                    ArrayAccessors.set(vector, 9, 0.01965881661908513);
                    ArrayAccessors.set(vector, 10, 0.02071779873678294);
                    ArrayAccessors.set(vector, 11, 0.1);
                    break;
                case 33:
                    ArrayAccessors.set(vector, 0, 0.06289508718875829);
                    ArrayAccessors.set(vector, 1, 0.00027075716268998263);
                    ArrayAccessors.set(vector, 2, 0.650304802754085);
                    ArrayAccessors.set(vector, 3, 0.07828827439297545);
                    ArrayAccessors.set(vector, 4, 0.007358261781162677);
                    ArrayAccessors.set(vector, 5, 0.04981377833449128);
                    ArrayAccessors.set(vector, 6, 0.016200481337336942);
                    ArrayAccessors.set(vector, 7, 0.00013198817914824155);
                    ArrayAccessors.set(vector, 8, 0.010693881067092818);
                    ArrayAccessors.set(vector, 9, 0.0063580999318017155);
                    ArrayAccessors.set(vector, 10, 0.01768458787045777);
                    ArrayAccessors.set(vector, 11, 0.1);
                    break;
                case 34:
                    ArrayAccessors.set(vector, 0, 0.03773765690465001);
                    ArrayAccessors.set(vector, 1, 0.00010412803217355248);
                    ArrayAccessors.set(vector, 2, 0.5722248721011918);
                    ArrayAccessors.set(vector, 3, 0.16458178586760824);
                    ArrayAccessors.set(vector, 4, 0.00880473557925114);
                    ArrayAccessors.set(vector, 5, 0.04915944721451857);
                    ArrayAccessors.set(vector, 6, 0.01865125099375996);
                    ArrayAccessors.set(vector, 7, 0.00019657603077300967);
                    ArrayAccessors.set(vector, 8, 0.01772968867784518);
                    ArrayAccessors.set(vector, 9, 1.0795901772225856e-05);
                    ArrayAccessors.set(vector, 10, 0.030799062696456495);
                    ArrayAccessors.set(vector, 11, 0.1);
                    break;
                case 35:
                    ArrayAccessors.set(vector, 0, 0.048001124816638416);
                    ArrayAccessors.set(vector, 1, 8.058183643521267e-05);
                    ArrayAccessors.set(vector, 2, 0.5798946710361822);
                    ArrayAccessors.set(vector, 3, 0.1110144957424362);
                    ArrayAccessors.set(vector, 4, 0.016426462100139618);
                    ArrayAccessors.set(vector, 5, 0.07294278627468463);
                    ArrayAccessors.set(vector, 6, 0.013430345553809082);
                    ArrayAccessors.set(vector, 7, 7.368113703399613e-05);
                    ArrayAccessors.set(vector, 8, 0.017663462683719895);
                    ArrayAccessors.set(vector, 9, 0.0054327242216286676);
                    ArrayAccessors.set(vector, 10, 0.03503966459729205);
                    ArrayAccessors.set(vector, 11, 0.1);
                    break;
                case 36:
                    ArrayAccessors.set(vector, 0, 0.0795896273581486);
                    ArrayAccessors.set(vector, 1, 0.00010855162354762804);
                    ArrayAccessors.set(vector, 2, 0.478335228560742);
                    ArrayAccessors.set(vector, 3, 0.21039507836731366);
                    ArrayAccessors.set(vector, 4, 0.021527696509678413);
                    ArrayAccessors.set(vector, 5, 0.06542372893565454);
                    ArrayAccessors.set(vector, 6, 0.011516541126324104);
                    ArrayAccessors.set(vector, 7, 0.00028447957367518805);
                    ArrayAccessors.set(vector, 8, 0.013739647074524306);
                    ArrayAccessors.set(vector, 9, 6.286002568390564e-05);
                    ArrayAccessors.set(vector, 10, 0.01901656084470747);
                    ArrayAccessors.set(vector, 11, 0.1);
                    break;
                case 37:
                    ArrayAccessors.set(vector, 0, 0.07772432933264246);
                    ArrayAccessors.set(vector, 1, 0.000138937036213075);
                    ArrayAccessors.set(vector, 2, 0.5508471312973447);
                    ArrayAccessors.set(vector, 3, 0.16352639246406359);
                    ArrayAccessors.set(vector, 4, 0.0068842362408343795);
                    ArrayAccessors.set(vector, 5, 0.06056366495154251);
                    ArrayAccessors.set(vector, 6, 0.01045821459491931);
                    ArrayAccessors.set(vector, 7, 0.00010128874786803974);
                    ArrayAccessors.set(vector, 8, 0.010631424738011382);
                    ArrayAccessors.set(vector, 9, 5.634932007828123e-05);
                    ArrayAccessors.set(vector, 10, 0.01906803127648216);
                    ArrayAccessors.set(vector, 11, 0.1);
                    break;
                case 38:
                    ArrayAccessors.set(vector, 0, 0.06698784022777413);
                    ArrayAccessors.set(vector, 1, 7.55098729553347e-05);
                    ArrayAccessors.set(vector, 2, 0.480075106005442);
                    ArrayAccessors.set(vector, 3, 0.20441207003331063);
                    ArrayAccessors.set(vector, 4, 0.015114463789221239);
                    ArrayAccessors.set(vector, 5, 0.07166598646925398);
                    ArrayAccessors.set(vector, 6, 0.012602555641792752);
                    ArrayAccessors.set(vector, 7, 0.00012252823803100065);
                    ArrayAccessors.set(vector, 8, 0.013645995321062088);
                    ArrayAccessors.set(vector, 9, 0.0002258727982768743);
                    ArrayAccessors.set(vector, 10, 0.03507207160288031);
                    ArrayAccessors.set(vector, 11, 0.1);
                    break;
                case 39:
                    ArrayAccessors.set(vector, 0, 0.09663373822921563);
                    ArrayAccessors.set(vector, 1, 0.00047625532691945237);
                    ArrayAccessors.set(vector, 2, 0.4300094449573885);
                    ArrayAccessors.set(vector, 3, 0.1974879444359228);
                    ArrayAccessors.set(vector, 4, 0.01491550375334523);
                    ArrayAccessors.set(vector, 5, 0.10228698485353378);
                    ArrayAccessors.set(vector, 6, 0.015680315261786284);
                    ArrayAccessors.set(vector, 7, 0.00023180646599061294);
                    ArrayAccessors.set(vector, 8, 0.013058953461415987);
                    ArrayAccessors.set(vector, 9, 0.009130579509013016);
                    ArrayAccessors.set(vector, 10, 0.020088473745468627);
                    ArrayAccessors.set(vector, 11, 0.1);
                    break;
                case 40:
                    ArrayAccessors.set(vector, 0, 0.099608466065502);
                    ArrayAccessors.set(vector, 1, 0.00023716761916264153);
                    ArrayAccessors.set(vector, 2, 0.5307492979172159);
                    ArrayAccessors.set(vector, 3, 0.11878004478994948);
                    ArrayAccessors.set(vector, 4, 0.015553758921045515);
                    ArrayAccessors.set(vector, 5, 0.07799781543137095);
                    ArrayAccessors.set(vector, 6, 0.010962662349282386);
                    ArrayAccessors.set(vector, 7, 0.00012228757722554346);
                    ArrayAccessors.set(vector, 8, 0.012182162543824065);
                    ArrayAccessors.set(vector, 9, 0.0024649122074952186);
                    ArrayAccessors.set(vector, 10, 0.03134142457792649);
                    ArrayAccessors.set(vector, 11, 0.1);
                    break;
                case 41:
                    ArrayAccessors.set(vector, 0, 0.10026686245929428);
                    ArrayAccessors.set(vector, 1, 0.00012161725377393403);
                    ArrayAccessors.set(vector, 2, 0.44821622290800034);
                    ArrayAccessors.set(vector, 3, 0.21884886950049307);
                    ArrayAccessors.set(vector, 4, 0.022126525345932308);
                    ArrayAccessors.set(vector, 5, 0.06701015214782055);
                    ArrayAccessors.set(vector, 6, 0.010818134595669111);
                    ArrayAccessors.set(vector, 7, 0.00011446920326870653);
                    ArrayAccessors.set(vector, 8, 0.012948649545952404);
                    ArrayAccessors.set(vector, 9, 0.000726035231926551);
                    ArrayAccessors.set(vector, 10, 0.018802461807868806);
                    ArrayAccessors.set(vector, 11, 0.1);
                    break;
                case 42:
                    ArrayAccessors.set(vector, 0, 0.08432449496164422);
                    ArrayAccessors.set(vector, 1, 0.00044062118285716467);
                    ArrayAccessors.set(vector, 2, 0.4854146847529325);
                    ArrayAccessors.set(vector, 3, 0.18067280390645338);
                    ArrayAccessors.set(vector, 4, 0.013658275219584173);
                    ArrayAccessors.set(vector, 5, 0.09120601752085937);
                    ArrayAccessors.set(vector, 6, 0.011703340492372077);
                    ArrayAccessors.set(vector, 7, 0.00020290992881582932);
                    ArrayAccessors.set(vector, 8, 0.008047340848069112);
                    ArrayAccessors.set(vector, 9, 0.007146256874402694);
                    ArrayAccessors.set(vector, 10, 0.017183254312009597);
                    ArrayAccessors.set(vector, 11, 0.1);
                    break;
                case 43:
                    ArrayAccessors.set(vector, 0, 0.07394038229514807);
                    ArrayAccessors.set(vector, 1, 0.00027154504143163025);
                    ArrayAccessors.set(vector, 2, 0.5398396642428714);
                    ArrayAccessors.set(vector, 3, 0.1570233080140755);
                    ArrayAccessors.set(vector, 4, 0.01053407507883152);
                    ArrayAccessors.set(vector, 5, 0.06323920307737366);
                    ArrayAccessors.set(vector, 6, 0.012731974482123863);
                    ArrayAccessors.set(vector, 7, 0.0002059577083833524);
                    ArrayAccessors.set(vector, 8, 0.01146381052174912);
                    ArrayAccessors.set(vector, 9, 0.012078830323045794);
                    ArrayAccessors.set(vector, 10, 0.01867124921496618);
                    ArrayAccessors.set(vector, 11, 0.1);
                    break;
                case 44:
                    ArrayAccessors.set(vector, 0, 0.12673958052266804);
                    ArrayAccessors.set(vector, 1, 9.320895906001129e-05);
                    ArrayAccessors.set(vector, 2, 0.44791148501277217);
                    ArrayAccessors.set(vector, 3, 0.22039896015383453);
                    ArrayAccessors.set(vector, 4, 0.009862755032726081);
                    ArrayAccessors.set(vector, 5, 0.05998517008444183);
                    ArrayAccessors.set(vector, 6, 0.007762203715330789);
                    ArrayAccessors.set(vector, 7, 0.00014668421185676377);
                    ArrayAccessors.set(vector, 8, 0.010141648473430253);
                    ArrayAccessors.set(vector, 9, 0.005735187066918832);
                    ArrayAccessors.set(vector, 10, 0.011223116766960688);
                    ArrayAccessors.set(vector, 11, 0.1);
                    break;
                case 45:
                    ArrayAccessors.set(vector, 0, 0.08929093669462128);
                    ArrayAccessors.set(vector, 1, 0.0002841072288253461);
                    ArrayAccessors.set(vector, 2, 0.4371735825845979);
                    ArrayAccessors.set(vector, 3, 0.2424308394914254);
                    ArrayAccessors.set(vector, 4, 0.01065915279451987);
                    ArrayAccessors.set(vector, 5, 0.06682869293776393);
                    ArrayAccessors.set(vector, 6, 0.010787877109592054);
                    ArrayAccessors.set(vector, 7, 0.00020148133745915214);
                    ArrayAccessors.set(vector, 8, 0.010331229883602347);
                    ArrayAccessors.set(vector, 9, 0.00529938696206444);
                    ArrayAccessors.set(vector, 10, 0.026712712975528408);
                    ArrayAccessors.set(vector, 11, 0.1);
                    break;
                case 46:
                    ArrayAccessors.set(vector, 0, 0.11572817992128184);
                    ArrayAccessors.set(vector, 1, 0.00011884387637376592);
                    ArrayAccessors.set(vector, 2, 0.43213735171355505);
                    ArrayAccessors.set(vector, 3, 0.19926567072370713);
                    ArrayAccessors.set(vector, 4, 0.018452456698897342);
                    ArrayAccessors.set(vector, 5, 0.07679768283235869);
                    ArrayAccessors.set(vector, 6, 0.011473039106252192);
                    ArrayAccessors.set(vector, 7, 0.00016459069023890354);
                    ArrayAccessors.set(vector, 8, 0.012419965096737848);
                    ArrayAccessors.set(vector, 9, 0.0054191893110695335);
                    ArrayAccessors.set(vector, 10, 0.028023030029527534);
                    ArrayAccessors.set(vector, 11, 0.1);
                    break;
                case 47:
                    ArrayAccessors.set(vector, 0, 0.11618258691063986);
                    ArrayAccessors.set(vector, 1, 0.00018666193554932805);
                    ArrayAccessors.set(vector, 2, 0.45221937501087284);
                    ArrayAccessors.set(vector, 3, 0.1990801450549235);
                    ArrayAccessors.set(vector, 4, 0.017785684427984994);
                    ArrayAccessors.set(vector, 5, 0.08419182848801839);
                    ArrayAccessors.set(vector, 6, 0.00826062633540467);
                    ArrayAccessors.set(vector, 7, 9.424733303647604e-05);
                    ArrayAccessors.set(vector, 8, 0.009169316604452011);
                    ArrayAccessors.set(vector, 9, 0.002928596957420702);
                    ArrayAccessors.set(vector, 10, 0.009900930941697111);
                    ArrayAccessors.set(vector, 11, 0.1);
                    break;
                case 48:
                    ArrayAccessors.set(vector, 0, 0.13639330885939888);
                    ArrayAccessors.set(vector, 1, 4.893055842444329e-05);
                    ArrayAccessors.set(vector, 2, 0.3954639727227994);
                    ArrayAccessors.set(vector, 3, 0.2297425197189158);
                    ArrayAccessors.set(vector, 4, 0.007658021257472038);
                    ArrayAccessors.set(vector, 5, 0.09481987948789787);
                    ArrayAccessors.set(vector, 6, 0.006031951426019935);
                    ArrayAccessors.set(vector, 7, 4.656433743815666e-05);
                    ArrayAccessors.set(vector, 8, 0.00981311475709225);
                    ArrayAccessors.set(vector, 9, 0.009079154901630252);
                    ArrayAccessors.set(vector, 10, 0.010902581972910589);
                    ArrayAccessors.set(vector, 11, 0.1);
                    break;
                case 49:
                    ArrayAccessors.set(vector, 0, 0.1011428039700536);
                    ArrayAccessors.set(vector, 1, 4.2421325006637494e-05);
                    ArrayAccessors.set(vector, 2, 0.40697450892671844);
                    ArrayAccessors.set(vector, 3, 0.26736857539477654);
                    ArrayAccessors.set(vector, 4, 0.010130139106875628);
                    ArrayAccessors.set(vector, 5, 0.07984151535371581);
                    ArrayAccessors.set(vector, 6, 0.00577887443988699);
                    ArrayAccessors.set(vector, 7, 5.589980088497397e-05);
                    ArrayAccessors.set(vector, 8, 0.008094804070050272);
                    ArrayAccessors.set(vector, 9, 0.009371967385182367);
                    ArrayAccessors.set(vector, 10, 0.011198490226848441);
                    ArrayAccessors.set(vector, 11, 0.1);
                    break;
                case 50:
                    ArrayAccessors.set(vector, 0, 0.13614856121925495);
                    ArrayAccessors.set(vector, 1, 5.18059568737189e-05);
                    ArrayAccessors.set(vector, 2, 0.3603767220608583);
                    ArrayAccessors.set(vector, 3, 0.2442867862011935);
                    ArrayAccessors.set(vector, 4, 0.023890933392430373);
                    ArrayAccessors.set(vector, 5, 0.08983741442573351);
                    ArrayAccessors.set(vector, 6, 0.006745150565569529);
                    ArrayAccessors.set(vector, 7, 6.737415041478432e-05);
                    ArrayAccessors.set(vector, 8, 0.00949752030038533);
                    ArrayAccessors.set(vector, 9, 0.011347408669297034);
                    ArrayAccessors.set(vector, 10, 0.017750323057989043);
                    ArrayAccessors.set(vector, 11, 0.1);
                    break;
                case 51:
                    ArrayAccessors.set(vector, 0, 0.1432500548813999);
                    ArrayAccessors.set(vector, 1, 0.0001081680738703692);
                    ArrayAccessors.set(vector, 2, 0.379313036625055);
                    ArrayAccessors.set(vector, 3, 0.24220273704268463);
                    ArrayAccessors.set(vector, 4, 0.020861461067234802);
                    ArrayAccessors.set(vector, 5, 0.08590259065632137);
                    ArrayAccessors.set(vector, 6, 0.004395511402979691);
                    ArrayAccessors.set(vector, 7, 3.690368910731415e-05);
                    ArrayAccessors.set(vector, 8, 0.005375993839279056);
                    ArrayAccessors.set(vector, 9, 0.010914939950751804);
                    ArrayAccessors.set(vector, 10, 0.0076386027713161294);
                    ArrayAccessors.set(vector, 11, 0.1);
                    break;
                case 52:
                    ArrayAccessors.set(vector, 0, 0.14060258316528412);
                    ArrayAccessors.set(vector, 1, 0.00017026634116681284);
                    ArrayAccessors.set(vector, 2, 0.32052774118798194);
                    ArrayAccessors.set(vector, 3, 0.2816743605492628);
                    ArrayAccessors.set(vector, 4, 0.019803664478931074);
                    ArrayAccessors.set(vector, 5, 0.10349209972095784);
                    ArrayAccessors.set(vector, 6, 0.007682359265455779);
                    ArrayAccessors.set(vector, 7, 8.419615444086918e-05);
                    ArrayAccessors.set(vector, 8, 0.00832088378109048);
                    ArrayAccessors.set(vector, 9, 0.002068335517651315);
                    ArrayAccessors.set(vector, 10, 0.015573509837776622);
                    ArrayAccessors.set(vector, 11, 0.1);
                    break;
                case 53:
                    ArrayAccessors.set(vector, 0, 0.1393849006807869);
                    ArrayAccessors.set(vector, 1, 0.00013280474822345619);
                    ArrayAccessors.set(vector, 2, 0.33373253525557756);
                    ArrayAccessors.set(vector, 3, 0.2769288039581919);
                    ArrayAccessors.set(vector, 4, 0.0183535763757849);
                    ArrayAccessors.set(vector, 5, 0.09810820246117477);
                    ArrayAccessors.set(vector, 6, 0.007506232696719403);
                    ArrayAccessors.set(vector, 7, 8.306608145832745e-05);
                    ArrayAccessors.set(vector, 8, 0.00735303496575756);
                    ArrayAccessors.set(vector, 9, 0.00811621309202777);
                    ArrayAccessors.set(vector, 10, 0.010300629684297218);
                    ArrayAccessors.set(vector, 11, 0.1);
                    break;
                case 54:
                    ArrayAccessors.set(vector, 0, 0.1825181728753307);
                    ArrayAccessors.set(vector, 1, 9.688571189331587e-05);
                    ArrayAccessors.set(vector, 2, 0.31873918538794915);
                    ArrayAccessors.set(vector, 3, 0.24423354752284995);
                    ArrayAccessors.set(vector, 4, 0.028239865396913096);
                    ArrayAccessors.set(vector, 5, 0.07946037443063905);
                    ArrayAccessors.set(vector, 6, 0.010275523067093848);
                    ArrayAccessors.set(vector, 7, 9.362621152904852e-05);
                    ArrayAccessors.set(vector, 8, 0.008831000556903869);
                    ArrayAccessors.set(vector, 9, 0.007199334165292204);
                    ArrayAccessors.set(vector, 10, 0.0203124846736056);
                    ArrayAccessors.set(vector, 11, 0.1);
                    break;
                case 55:
                    ArrayAccessors.set(vector, 0, 0.15687437790380865);
                    ArrayAccessors.set(vector, 1, 9.187879999974526e-05);
                    ArrayAccessors.set(vector, 2, 0.2538826290820631);
                    ArrayAccessors.set(vector, 3, 0.30699926127556604);
                    ArrayAccessors.set(vector, 4, 0.03105664475691222);
                    ArrayAccessors.set(vector, 5, 0.12343021741422716);
                    ArrayAccessors.set(vector, 6, 0.004656545340805999);
                    ArrayAccessors.set(vector, 7, 5.8979527256659874e-05);
                    ArrayAccessors.set(vector, 8, 0.0057686292045443415);
                    ArrayAccessors.set(vector, 9, 0.009018814916570427);
                    ArrayAccessors.set(vector, 10, 0.008162021778245685);
                    ArrayAccessors.set(vector, 11, 0.1);
                    break;
                case 56:
                    ArrayAccessors.set(vector, 0, 0.17376254995587176);
                    ArrayAccessors.set(vector, 1, 6.169540564962287e-05);
                    ArrayAccessors.set(vector, 2, 0.2945258236788473);
                    ArrayAccessors.set(vector, 3, 0.29144441756840245);
                    ArrayAccessors.set(vector, 4, 0.021508514503556557);
                    ArrayAccessors.set(vector, 5, 0.09285635513667574);
                    ArrayAccessors.set(vector, 6, 0.0057125823823718285);
                    ArrayAccessors.set(vector, 7, 3.895806352198031e-05);
                    ArrayAccessors.set(vector, 8, 0.006489284819623757);
                    ArrayAccessors.set(vector, 9, 0.004672823684844962);
                    ArrayAccessors.set(vector, 10, 0.008926994800633851);
                    ArrayAccessors.set(vector, 11, 0.1);
                    break;
                case 57:
                    ArrayAccessors.set(vector, 0, 0.19079175428498293);
                    ArrayAccessors.set(vector, 1, 7.016993067460791e-05);
                    ArrayAccessors.set(vector, 2, 0.2282164918629696);
                    ArrayAccessors.set(vector, 3, 0.3206697094695822);
                    ArrayAccessors.set(vector, 4, 0.020277488701093346);
                    ArrayAccessors.set(vector, 5, 0.11342697595238498);
                    ArrayAccessors.set(vector, 6, 0.005961172655611364);
                    ArrayAccessors.set(vector, 7, 5.339339460950722e-05);
                    ArrayAccessors.set(vector, 8, 0.006652465451742651);
                    ArrayAccessors.set(vector, 9, 0.005064348591861525);
                    ArrayAccessors.set(vector, 10, 0.0088160297044875);
                    ArrayAccessors.set(vector, 11, 0.1);
                    break;
                case 58:
                    ArrayAccessors.set(vector, 0, 0.15607893665365144);
                    ArrayAccessors.set(vector, 1, 4.17394602943205e-05);
                    ArrayAccessors.set(vector, 2, 0.18169815898715397);
                    ArrayAccessors.set(vector, 3, 0.389629303520936);
                    ArrayAccessors.set(vector, 4, 0.02481315616108762);
                    ArrayAccessors.set(vector, 5, 0.1183565467868765);
                    ArrayAccessors.set(vector, 6, 0.005927347253257516);
                    ArrayAccessors.set(vector, 7, 5.0858248576105046e-05);
                    ArrayAccessors.set(vector, 8, 0.007929404286200502);
                    ArrayAccessors.set(vector, 9, 0.005808761790448062);
                    ArrayAccessors.set(vector, 10, 0.009665786851517923);
                    ArrayAccessors.set(vector, 11, 0.1);
                    break;
                case 59:
                    ArrayAccessors.set(vector, 0, 0.15571014355601434);
                    ArrayAccessors.set(vector, 1, 5.590725233472734e-05);
                    ArrayAccessors.set(vector, 2, 0.155474182207551);
                    ArrayAccessors.set(vector, 3, 0.3677741211328997);
                    ArrayAccessors.set(vector, 4, 0.0321599099013361);
                    ArrayAccessors.set(vector, 5, 0.15952777835812304);
                    ArrayAccessors.set(vector, 6, 0.005663341144468828);
                    ArrayAccessors.set(vector, 7, 4.440944850742356e-05);
                    ArrayAccessors.set(vector, 8, 0.006372991832511894);
                    ArrayAccessors.set(vector, 9, 0.009671235171891345);
                    ArrayAccessors.set(vector, 10, 0.007545979994362222);
                    ArrayAccessors.set(vector, 11, 0.1);
                    break;
                case 60:
                    ArrayAccessors.set(vector, 0, 0.15722826691139183);
                    ArrayAccessors.set(vector, 1, 6.050758463102788e-05);
                    ArrayAccessors.set(vector, 2, 0.17110290354109745);
                    ArrayAccessors.set(vector, 3, 0.36406523866004137);
                    ArrayAccessors.set(vector, 4, 0.0310226516897609);
                    ArrayAccessors.set(vector, 5, 0.15116574171611424);
                    ArrayAccessors.set(vector, 6, 0.004440295205562755);
                    ArrayAccessors.set(vector, 7, 3.1025132016563136e-05);
                    ArrayAccessors.set(vector, 8, 0.005428335680187562);
                    ArrayAccessors.set(vector, 9, 0.009930711983293315);
                    ArrayAccessors.set(vector, 10, 0.005524321895903781);
                    ArrayAccessors.set(vector, 11, 0.1);
                    break;
                case 61:
                    ArrayAccessors.set(vector, 0, 0.163162643777637);
                    ArrayAccessors.set(vector, 1, 5.869800073071247e-05);
                    ArrayAccessors.set(vector, 2, 0.14885816137188634);
                    ArrayAccessors.set(vector, 3, 0.3848074712830605);
                    ArrayAccessors.set(vector, 4, 0.038937419917155);
                    ArrayAccessors.set(vector, 5, 0.14183150710919626);
                    ArrayAccessors.set(vector, 6, 0.004073823167651972);
                    ArrayAccessors.set(vector, 7, 2.8765076837433717e-05);
                    ArrayAccessors.set(vector, 8, 0.004217789895043359);
                    ArrayAccessors.set(vector, 9, 0.008089625968425392);
                    ArrayAccessors.set(vector, 10, 0.005934094432376386);
                    ArrayAccessors.set(vector, 11, 0.1);
                    break;
                case 62:
                    ArrayAccessors.set(vector, 0, 0.1726832540613434);
                    ArrayAccessors.set(vector, 1, 8.396058559884836e-05);
                    ArrayAccessors.set(vector, 2, 0.13785122872572664);
                    ArrayAccessors.set(vector, 3, 0.362990592982627);
                    ArrayAccessors.set(vector, 4, 0.03714492629911003);
                    ArrayAccessors.set(vector, 5, 0.16531877328841052);
                    ArrayAccessors.set(vector, 6, 0.0033809910127129785);
                    ArrayAccessors.set(vector, 7, 3.124895356331949e-05);
                    ArrayAccessors.set(vector, 8, 0.004230170732562561);
                    ArrayAccessors.set(vector, 9, 0.011744947666976015);
                    ArrayAccessors.set(vector, 10, 0.004539905691368806);
                    ArrayAccessors.set(vector, 11, 0.1);
                    break;
                case 63:
                    ArrayAccessors.set(vector, 0, 0.15997426795203976);
                    ArrayAccessors.set(vector, 1, 9.822216344932025e-05);
                    ArrayAccessors.set(vector, 2, 0.11872664266210928);
                    ArrayAccessors.set(vector, 3, 0.3887606007397882);
                    ArrayAccessors.set(vector, 4, 0.032596373302807576);
                    ArrayAccessors.set(vector, 5, 0.1720265963096491);
                    ArrayAccessors.set(vector, 6, 0.00473046349092095);
                    ArrayAccessors.set(vector, 7, 4.2980721574389444e-05);
                    ArrayAccessors.set(vector, 8, 0.0056596077146964545);
                    ArrayAccessors.set(vector, 9, 0.011546995093235026);
                    ArrayAccessors.set(vector, 10, 0.005837249849729734);
                    ArrayAccessors.set(vector, 11, 0.1);
                    break;
                case 64:
                    ArrayAccessors.set(vector, 0, 0.14302547399248966);
                    ArrayAccessors.set(vector, 1, 6.96269925209541e-05);
                    ArrayAccessors.set(vector, 2, 0.12304211298783724);
                    ArrayAccessors.set(vector, 3, 0.380798199983415);
                    ArrayAccessors.set(vector, 4, 0.045616139291701);
                    ArrayAccessors.set(vector, 5, 0.1801909118292791);
                    ArrayAccessors.set(vector, 6, 0.005269155223582168);
                    ArrayAccessors.set(vector, 7, 5.7542045016394704e-05);
                    ArrayAccessors.set(vector, 8, 0.005325920166205824);
                    ArrayAccessors.set(vector, 9, 0.00983841350215722);
                    ArrayAccessors.set(vector, 10, 0.006766503985795392);
                    ArrayAccessors.set(vector, 11, 0.1);
                    break;
                case 65:
                    ArrayAccessors.set(vector, 0, 0.14123079012858608);
                    ArrayAccessors.set(vector, 1, 9.208091034645574e-05);
                    ArrayAccessors.set(vector, 2, 0.09066997860656618);
                    ArrayAccessors.set(vector, 3, 0.3978635783205405);
                    ArrayAccessors.set(vector, 4, 0.035676613331888214);
                    ArrayAccessors.set(vector, 5, 0.20202406884209678);
                    ArrayAccessors.set(vector, 6, 0.005156623158223196);
                    ArrayAccessors.set(vector, 7, 3.525350707848363e-05);
                    ArrayAccessors.set(vector, 8, 0.006203856597341271);
                    ArrayAccessors.set(vector, 9, 0.014454967722520065);
                    ArrayAccessors.set(vector, 10, 0.006592188874812598);
                    ArrayAccessors.set(vector, 11, 0.1);
                    break;
                case 66:
                    ArrayAccessors.set(vector, 0, 0.1472722952047192);
                    ArrayAccessors.set(vector, 1, 0.00010408411029674641);
                    ArrayAccessors.set(vector, 2, 0.0821097514409866);
                    ArrayAccessors.set(vector, 3, 0.3859726145968034);
                    ArrayAccessors.set(vector, 4, 0.05263971256605151);
                    ArrayAccessors.set(vector, 5, 0.2065148671511258);
                    ArrayAccessors.set(vector, 6, 0.005035189465953431);
                    ArrayAccessors.set(vector, 7, 4.401745911493605e-05);
                    ArrayAccessors.set(vector, 8, 0.005932662208271409);
                    ArrayAccessors.set(vector, 9, 0.008022954816897873);
                    ArrayAccessors.set(vector, 10, 0.006351850979779277);
                    ArrayAccessors.set(vector, 11, 0.1);
                    break;
                case 67:
                    ArrayAccessors.set(vector, 0, 0.1337064896414947);
                    ArrayAccessors.set(vector, 1, 0.0001108328330360594);
                    ArrayAccessors.set(vector, 2, 0.052054244353021785);
                    ArrayAccessors.set(vector, 3, 0.4259273569873467);
                    ArrayAccessors.set(vector, 4, 0.04126139343604536);
                    ArrayAccessors.set(vector, 5, 0.21839976149766127);
                    ArrayAccessors.set(vector, 6, 0.005315730809937622);
                    ArrayAccessors.set(vector, 7, 5.008693955631978e-05);
                    ArrayAccessors.set(vector, 8, 0.006502452294320422);
                    ArrayAccessors.set(vector, 9, 0.009872165111012835);
                    ArrayAccessors.set(vector, 10, 0.006799486096566907);
                    ArrayAccessors.set(vector, 11, 0.1);
                    break;
                case 68:
                    ArrayAccessors.set(vector, 0, 0.12133334744227077);
                    ArrayAccessors.set(vector, 1, 0.00013611028645209227);
                    ArrayAccessors.set(vector, 2, 0.06217612802425081);
                    ArrayAccessors.set(vector, 3, 0.3977338644302053);
                    ArrayAccessors.set(vector, 4, 0.04861809176981693);
                    ArrayAccessors.set(vector, 5, 0.24586344684038233);
                    ArrayAccessors.set(vector, 6, 0.00417955577902942);
                    ArrayAccessors.set(vector, 7, 3.9231989815014644e-05);
                    ArrayAccessors.set(vector, 8, 0.005485095640672048);
                    ArrayAccessors.set(vector, 9, 0.009875688114176858);
                    ArrayAccessors.set(vector, 10, 0.0045594396829284995);
                    ArrayAccessors.set(vector, 11, 0.1);
                    break;
                case 69:
                    ArrayAccessors.set(vector, 0, 0.10396140324626685);
                    ArrayAccessors.set(vector, 1, 0.00010401530655068177);
                    ArrayAccessors.set(vector, 2, 0.05986912528488768);
                    ArrayAccessors.set(vector, 3, 0.40312411202496523);
                    ArrayAccessors.set(vector, 4, 0.04659288279696058);
                    ArrayAccessors.set(vector, 5, 0.262598751159703);
                    ArrayAccessors.set(vector, 6, 0.0039546378577029655);
                    ArrayAccessors.set(vector, 7, 3.514494339190216e-05);
                    ArrayAccessors.set(vector, 8, 0.005521767859991599);
                    ArrayAccessors.set(vector, 9, 0.009219983123000148);
                    ArrayAccessors.set(vector, 10, 0.005018176396579024);
                    ArrayAccessors.set(vector, 11, 0.1);
                    break;
                case 70:
                    ArrayAccessors.set(vector, 0, 0.09033184564663303);
                    ArrayAccessors.set(vector, 1, 0.00011130830637239653);
                    ArrayAccessors.set(vector, 2, 0.05378445565733118);
                    ArrayAccessors.set(vector, 3, 0.4115390770396191);
                    ArrayAccessors.set(vector, 4, 0.046839770373701316);
                    ArrayAccessors.set(vector, 5, 0.2730184930978918);
                    ArrayAccessors.set(vector, 6, 0.00406608709362883);
                    ArrayAccessors.set(vector, 7, 4.2366749918384404e-05);
                    ArrayAccessors.set(vector, 8, 0.0052804696611773025);
                    ArrayAccessors.set(vector, 9, 0.012187894415380133);
                    ArrayAccessors.set(vector, 10, 0.0027982319583461654);
                    ArrayAccessors.set(vector, 11, 0.1);
                    break;
                case 71:
                    ArrayAccessors.set(vector, 0, 0.09620889375786443);
                    ArrayAccessors.set(vector, 1, 6.384632157568337e-05);
                    ArrayAccessors.set(vector, 2, 0.03049917666329579);
                    ArrayAccessors.set(vector, 3, 0.4083045085573429);
                    ArrayAccessors.set(vector, 4, 0.06716594494486061);
                    ArrayAccessors.set(vector, 5, 0.2711917412541825);
                    ArrayAccessors.set(vector, 6, 0.0026127298065544004);
                    ArrayAccessors.set(vector, 7, 1.5823317956028267e-05);
                    ArrayAccessors.set(vector, 8, 0.0038344701902427655);
                    ArrayAccessors.set(vector, 9, 0.01680827291258978);
                    ArrayAccessors.set(vector, 10, 0.003294592273535517);
                    ArrayAccessors.set(vector, 11, 0.1);
                    break;
                case 72:
                    ArrayAccessors.set(vector, 0, 0.09212039240010704);
                    ArrayAccessors.set(vector, 1, 4.546287623106103e-05);
                    ArrayAccessors.set(vector, 2, 0.03547418501629049);
                    ArrayAccessors.set(vector, 3, 0.4119716473283646);
                    ArrayAccessors.set(vector, 4, 0.0501393106609267);
                    ArrayAccessors.set(vector, 5, 0.2808827500699477);
                    ArrayAccessors.set(vector, 6, 0.002891174763159915);
                    ArrayAccessors.set(vector, 7, 2.1722982568859236e-05);
                    ArrayAccessors.set(vector, 8, 0.004952678712486333);
                    ArrayAccessors.set(vector, 9, 0.016899488076808394);
                    ArrayAccessors.set(vector, 10, 0.004601187113108941);
                    ArrayAccessors.set(vector, 11, 0.1);
                    break;
                case 73:
                    ArrayAccessors.set(vector, 0, 0.08568884243239913);
                    ArrayAccessors.set(vector, 1, 0.00010253897651156337);
                    ArrayAccessors.set(vector, 2, 0.02256382538946972);
                    ArrayAccessors.set(vector, 3, 0.3714506491284071);
                    ArrayAccessors.set(vector, 4, 0.06210269174896536);
                    ArrayAccessors.set(vector, 5, 0.32080264214556775);
                    ArrayAccessors.set(vector, 6, 0.0028836990074730196);
                    ArrayAccessors.set(vector, 7, 2.974430749879437e-05);
                    ArrayAccessors.set(vector, 8, 0.003980935605413656);
                    ArrayAccessors.set(vector, 9, 0.02806296327043673);
                    ArrayAccessors.set(vector, 10, 0.002331467987856907);
                    ArrayAccessors.set(vector, 11, 0.1);
                    break;
                case 74:
                    ArrayAccessors.set(vector, 0, 0.06087798316946812);
                    ArrayAccessors.set(vector, 1, 0.00021580357485361039);
                    ArrayAccessors.set(vector, 2, 0.01719413503957868);
                    ArrayAccessors.set(vector, 3, 0.41294184323706806);
                    ArrayAccessors.set(vector, 4, 0.055843133723805435);
                    ArrayAccessors.set(vector, 5, 0.3174002709946904);
                    ArrayAccessors.set(vector, 6, 0.004615869014879789);
                    ArrayAccessors.set(vector, 7, 5.942178446094476e-05);
                    ArrayAccessors.set(vector, 8, 0.005553536536068764);
                    ArrayAccessors.set(vector, 9, 0.02216202026523444);
                    ArrayAccessors.set(vector, 10, 0.0031359826598913927);
                    ArrayAccessors.set(vector, 11, 0.1);
                    break;
                case 75:
                    ArrayAccessors.set(vector, 0, 0.06575017912487427);
                    ArrayAccessors.set(vector, 1, 9.155232926339135e-05);
                    ArrayAccessors.set(vector, 2, 0.01787057293503242);
                    ArrayAccessors.set(vector, 3, 0.3843176107376295);
                    ArrayAccessors.set(vector, 4, 0.051046792197576976);
                    ArrayAccessors.set(vector, 5, 0.3414719473426173);
                    ArrayAccessors.set(vector, 6, 0.003579408717798528);
                    ArrayAccessors.set(vector, 7, 2.4249286922637675e-05);
                    ArrayAccessors.set(vector, 8, 0.005147324896237848);
                    ArrayAccessors.set(vector, 9, 0.026235367865164363);
                    ArrayAccessors.set(vector, 10, 0.004464994566883667);
                    ArrayAccessors.set(vector, 11, 0.1);
                    break;
                case 76:
                    ArrayAccessors.set(vector, 0, 0.053855766303537285);
                    ArrayAccessors.set(vector, 1, 0.00011012355392981898);
                    ArrayAccessors.set(vector, 2, 0.016760418120740566);
                    ArrayAccessors.set(vector, 3, 0.3758772644650497);
                    ArrayAccessors.set(vector, 4, 0.06492938083656645);
                    ArrayAccessors.set(vector, 5, 0.35882504711898555);
                    ArrayAccessors.set(vector, 6, 0.0031527487425411114);
                    ArrayAccessors.set(vector, 7, 3.7553810781917005e-05);
                    ArrayAccessors.set(vector, 8, 0.004256564546281039);
                    ArrayAccessors.set(vector, 9, 0.019950634901071695);
                    ArrayAccessors.set(vector, 10, 0.002244497600515317);
                    ArrayAccessors.set(vector, 11, 0.1);
                    break;
                case 77:
                    ArrayAccessors.set(vector, 0, 0.04997069563898438);
                    ArrayAccessors.set(vector, 1, 0.0001196739361985686);
                    ArrayAccessors.set(vector, 2, 0.01135288660702825);
                    ArrayAccessors.set(vector, 3, 0.34365845994461924);
                    ArrayAccessors.set(vector, 4, 0.06389846541251046);
                    ArrayAccessors.set(vector, 5, 0.38400224725165777);
                    ArrayAccessors.set(vector, 6, 0.004457121132909074);
                    ArrayAccessors.set(vector, 7, 3.573205150565061e-05);
                    ArrayAccessors.set(vector, 8, 0.0054492703218488505);
                    ArrayAccessors.set(vector, 9, 0.03288256056412964);
                    ArrayAccessors.set(vector, 10, 0.004172887138608616);
                    ArrayAccessors.set(vector, 11, 0.1);
                    break;
                case 78:
                    ArrayAccessors.set(vector, 0, 0.041939618211156646);
                    ArrayAccessors.set(vector, 1, 0.00011578811993652145);
                    ArrayAccessors.set(vector, 2, 0.014479461768326648);
                    ArrayAccessors.set(vector, 3, 0.3577364064067916);
                    ArrayAccessors.set(vector, 4, 0.056829285628456475);
                    ArrayAccessors.set(vector, 5, 0.3885649336859407);
                    ArrayAccessors.set(vector, 6, 0.002942454398834797);
                    ArrayAccessors.set(vector, 7, 3.553353673436459e-05);
                    ArrayAccessors.set(vector, 8, 0.0037993491214435844);
                    ArrayAccessors.set(vector, 9, 0.0319357330770827);
                    ArrayAccessors.set(vector, 10, 0.0016214360452951988);
                    ArrayAccessors.set(vector, 11, 0.1);
                    break;
                case 79:
                    ArrayAccessors.set(vector, 0, 0.029736462521836024);
                    ArrayAccessors.set(vector, 1, 0.0001456948772652397);
                    ArrayAccessors.set(vector, 2, 0.0033571893299948483);
                    ArrayAccessors.set(vector, 3, 0.3465812810119119);
                    ArrayAccessors.set(vector, 4, 0.05799993075151493);
                    ArrayAccessors.set(vector, 5, 0.4228920546286343);
                    ArrayAccessors.set(vector, 6, 0.003979705094309156);
                    ArrayAccessors.set(vector, 7, 3.609796124344505e-05);
                    ArrayAccessors.set(vector, 8, 0.005334964120146188);
                    ArrayAccessors.set(vector, 9, 0.026935871220737886);
                    ArrayAccessors.set(vector, 10, 0.003000748482405816);
                    ArrayAccessors.set(vector, 11, 0.1);
                    break;
                case 80:
                    ArrayAccessors.set(vector, 0, 0.02983146923339984);
                    ArrayAccessors.set(vector, 1, 0.00019033040255404582);
                    ArrayAccessors.set(vector, 2, 0.0032133647098909314);
                    ArrayAccessors.set(vector, 3, 0.34233580755187737);
                    ArrayAccessors.set(vector, 4, 0.048092291024420995);
                    ArrayAccessors.set(vector, 5, 0.42930323036995277);
                    ArrayAccessors.set(vector, 6, 0.0038025961296848237);
                    ArrayAccessors.set(vector, 7, 4.127387646347284e-05);
                    ArrayAccessors.set(vector, 8, 0.004647892640882789);
                    ArrayAccessors.set(vector, 9, 0.036445859066276856);
                    ArrayAccessors.set(vector, 10, 0.0020958849945955454);
                    ArrayAccessors.set(vector, 11, 0.1);
                    break;
                case 81:
                    ArrayAccessors.set(vector, 0, 0.03224223338394682);
                    ArrayAccessors.set(vector, 1, 0.0001962862896262741);
                    ArrayAccessors.set(vector, 2, 0.003747889649284661);
                    ArrayAccessors.set(vector, 3, 0.3132000907480482);
                    ArrayAccessors.set(vector, 4, 0.048814017450913356);
                    ArrayAccessors.set(vector, 5, 0.4557216356148738);
                    ArrayAccessors.set(vector, 6, 0.004389842097188425);
                    ArrayAccessors.set(vector, 7, 4.4500802344231586e-05);
                    ArrayAccessors.set(vector, 8, 0.005736093158585892);
                    ArrayAccessors.set(vector, 9, 0.03325212102708686);
                    ArrayAccessors.set(vector, 10, 0.0026552897781016854);
                    ArrayAccessors.set(vector, 11, 0.1);
                    break;
                case 82:
                    ArrayAccessors.set(vector, 0, 0.030616522880041967);
                    ArrayAccessors.set(vector, 1, 0.00016577713454700083);
                    ArrayAccessors.set(vector, 2, 0.008210478392510875);
                    ArrayAccessors.set(vector, 3, 0.3186843353787652);
                    ArrayAccessors.set(vector, 4, 0.06703909962663375);
                    ArrayAccessors.set(vector, 5, 0.42254547753371363);
                    ArrayAccessors.set(vector, 6, 0.003731723014886122);
                    ArrayAccessors.set(vector, 7, 3.918646025297061e-05);
                    ArrayAccessors.set(vector, 8, 0.004983635076804825);
                    ArrayAccessors.set(vector, 9, 0.041689045878467314);
                    ArrayAccessors.set(vector, 10, 0.00229471862337617);
                    ArrayAccessors.set(vector, 11, 0.1);
                    break;
                case 83:
                    ArrayAccessors.set(vector, 0, 0.01411804284184126);
                    ArrayAccessors.set(vector, 1, 0.000148966456316583);
                    ArrayAccessors.set(vector, 2, 0.0020950405899326004);
                    ArrayAccessors.set(vector, 3, 0.30409928951958914);
                    ArrayAccessors.set(vector, 4, 0.047242305784727254);
                    ArrayAccessors.set(vector, 5, 0.48285716257022054);
                    ArrayAccessors.set(vector, 6, 0.0035306370713175535);
                    ArrayAccessors.set(vector, 7, 3.747952552027149e-05);
                    ArrayAccessors.set(vector, 8, 0.0057066906844522505);
                    ArrayAccessors.set(vector, 9, 0.0377966951332895);
                    ArrayAccessors.set(vector, 10, 0.002367689822793066);
                    ArrayAccessors.set(vector, 11, 0.1);
                    break;
                case 84:
                    ArrayAccessors.set(vector, 0, 0.012639443705964454);
                    ArrayAccessors.set(vector, 1, 0.0002952592667125793);
                    ArrayAccessors.set(vector, 2, 0.002813577271177784);
                    ArrayAccessors.set(vector, 3, 0.27358562283821003);
                    ArrayAccessors.set(vector, 4, 0.048459720788751146);
                    ArrayAccessors.set(vector, 5, 0.498716355035441);
                    ArrayAccessors.set(vector, 6, 0.005773730938465062);
                    ArrayAccessors.set(vector, 7, 6.388466219465352e-05);
                    ArrayAccessors.set(vector, 8, 0.0063690062521019365);
                    ArrayAccessors.set(vector, 9, 0.04771913922424781);
                    ArrayAccessors.set(vector, 10, 0.003564260016733363);
                    ArrayAccessors.set(vector, 11, 0.1);
                    break;
                case 85:
                    ArrayAccessors.set(vector, 0, 0.018237220268246927);
                    ArrayAccessors.set(vector, 1, 0.00013123132449146605);
                    ArrayAccessors.set(vector, 2, 0.002761854756042139);
                    ArrayAccessors.set(vector, 3, 0.2795160774672295);
                    ArrayAccessors.set(vector, 4, 0.05961250724533313);
                    ArrayAccessors.set(vector, 5, 0.49171942568976595);
                    ArrayAccessors.set(vector, 6, 0.0029247581120440463);
                    ArrayAccessors.set(vector, 7, 2.8606872950775946e-05);
                    ArrayAccessors.set(vector, 8, 0.004346339639771091);
                    ArrayAccessors.set(vector, 9, 0.03921349062235424);
                    ArrayAccessors.set(vector, 10, 0.00150848800177134);
                    ArrayAccessors.set(vector, 11, 0.1);
                    break;
                case 86:
                    ArrayAccessors.set(vector, 0, 0.011171236404162071);
                    ArrayAccessors.set(vector, 1, 0.00030015320600399977);
                    ArrayAccessors.set(vector, 2, 0.002694442463356232);
                    ArrayAccessors.set(vector, 3, 0.24836208105778615);
                    ArrayAccessors.set(vector, 4, 0.0545635657806615);
                    ArrayAccessors.set(vector, 5, 0.5464989256311242);
                    ArrayAccessors.set(vector, 6, 0.004772988943816642);
                    ArrayAccessors.set(vector, 7, 6.533584793326868e-05);
                    ArrayAccessors.set(vector, 8, 0.00583996906052895);
                    ArrayAccessors.set(vector, 9, 0.023544301302389905);
                    ArrayAccessors.set(vector, 10, 0.0021870003022366894);
                    ArrayAccessors.set(vector, 11, 0.1);
                    break;
                case 87:
                    ArrayAccessors.set(vector, 0, 0.0038077697620282065);
                    ArrayAccessors.set(vector, 1, 0.0002735262140129296);
                    ArrayAccessors.set(vector, 2, 0.0027365330908482987);
                    ArrayAccessors.set(vector, 3, 0.2532126903061432);
                    ArrayAccessors.set(vector, 4, 0.0349446671460055);
                    ArrayAccessors.set(vector, 5, 0.5605655629002124);
                    ArrayAccessors.set(vector, 6, 0.005716812972300215);
                    ArrayAccessors.set(vector, 7, 6.15646178987411e-05);
                    ArrayAccessors.set(vector, 8, 0.006799534431844064);
                    ArrayAccessors.set(vector, 9, 0.02887433142772788);
                    ArrayAccessors.set(vector, 10, 0.003007007130978714);
                    ArrayAccessors.set(vector, 11, 0.1);
                    break;
                case 88:
                    ArrayAccessors.set(vector, 0, 0.014968192661170561);
                    ArrayAccessors.set(vector, 1, 0.00022858630485941733);
                    ArrayAccessors.set(vector, 2, 0.00046010461155518065);
                    ArrayAccessors.set(vector, 3, 0.2480417451317124);
                    ArrayAccessors.set(vector, 4, 0.03689643305975514);
                    ArrayAccessors.set(vector, 5, 0.5381829945377188);
                    ArrayAccessors.set(vector, 6, 0.004849565129261908);
                    ArrayAccessors.set(vector, 7, 4.998172681576016e-05);
                    ArrayAccessors.set(vector, 8, 0.006377575294536401);
                    ArrayAccessors.set(vector, 9, 0.04769139741118682);
                    ArrayAccessors.set(vector, 10, 0.0022534241314278876);
                    ArrayAccessors.set(vector, 11, 0.1);
                    break;
                case 89:
                    ArrayAccessors.set(vector, 0, 0.00399525601846229);
                    ArrayAccessors.set(vector, 1, 0.00013279210066500808);
                    ArrayAccessors.set(vector, 2, 0.0025350681324103137);
                    ArrayAccessors.set(vector, 3, 0.224774882255328);
                    ArrayAccessors.set(vector, 4, 0.034891497161554645);
                    ArrayAccessors.set(vector, 5, 0.5565164669689018);
                    ArrayAccessors.set(vector, 6, 0.003335648035952274);
                    ArrayAccessors.set(vector, 7, 3.354728460315029e-05);
                    ArrayAccessors.set(vector, 8, 0.0052151993603512265);
                    ArrayAccessors.set(vector, 9, 0.06691234118000897);
                    ArrayAccessors.set(vector, 10, 0.0016573015017626613);
                    ArrayAccessors.set(vector, 11, 0.1);
                    break;
                case 90:
                    ArrayAccessors.set(vector, 0, 0.003145020446828298);
                    ArrayAccessors.set(vector, 1, 0.00038660929441886597);
                    ArrayAccessors.set(vector, 2, 0.0011963582396913553);
                    ArrayAccessors.set(vector, 3, 0.24016341746189068);
                    ArrayAccessors.set(vector, 4, 0.030257210640808694);
                    ArrayAccessors.set(vector, 5, 0.5343958808485204);
                    ArrayAccessors.set(vector, 6, 0.005611468866675777);
                    ArrayAccessors.set(vector, 7, 8.464570050570039e-05);
                    ArrayAccessors.set(vector, 8, 0.007015554033017113);
                    ArrayAccessors.set(vector, 9, 0.07522502352116063);
                    ArrayAccessors.set(vector, 10, 0.0025188109464826702);
                    ArrayAccessors.set(vector, 11, 0.1);
                    break;
                case 91:
                    ArrayAccessors.set(vector, 0, 0.0018696286045825703);
                    ArrayAccessors.set(vector, 1, 0.00040690140394010314);
                    // Index 2 is now a few hundred-thousandths. In the rows that follow it falls
                    // below one millionth but is never set to exactly zero.
                    ArrayAccessors.set(vector, 2, 7.827745641495552e-05);
                    ArrayAccessors.set(vector, 3, 0.1750103126880336);
                    ArrayAccessors.set(vector, 4, 0.017201020318395252);
                    ArrayAccessors.set(vector, 5, 0.6387732752296086);
                    ArrayAccessors.set(vector, 6, 0.00582651944907745);
                    ArrayAccessors.set(vector, 7, 7.803582065511122e-05);
                    ArrayAccessors.set(vector, 8, 0.008494090441618397);
                    ArrayAccessors.set(vector, 9, 0.049364523352581305);
                    ArrayAccessors.set(vector, 10, 0.0028974152350928904);
                    ArrayAccessors.set(vector, 11, 0.1);
                    break;
                case 92:
                    ArrayAccessors.set(vector, 0, 0.002844344087413773);
                    ArrayAccessors.set(vector, 1, 0.00016181121450912705);
                    ArrayAccessors.set(vector, 2, 2.5664273254962135e-06);
                    ArrayAccessors.set(vector, 3, 0.19887863148106663);
                    ArrayAccessors.set(vector, 4, 0.039477210445218056);
                    ArrayAccessors.set(vector, 5, 0.6275946971689202);
                    ArrayAccessors.set(vector, 6, 0.004685221890214436);
                    ArrayAccessors.set(vector, 7, 4.014335014285163e-05);
                    ArrayAccessors.set(vector, 8, 0.006539657411258424);
                    ArrayAccessors.set(vector, 9, 0.01713426917109978);
                    ArrayAccessors.set(vector, 10, 0.0026414473528314536);
                    ArrayAccessors.set(vector, 11, 0.1);
                    break;
                case 93:
                    ArrayAccessors.set(vector, 0, 0.0043253455987001255);
                    ArrayAccessors.set(vector, 1, 0.0010872229309198329);
                    ArrayAccessors.set(vector, 2, 3.085581501377637e-05);
                    ArrayAccessors.set(vector, 3, 0.15616409171017104);
                    ArrayAccessors.set(vector, 4, 0.024980555574132972);
                    ArrayAccessors.set(vector, 5, 0.6303588127583526);
                    ArrayAccessors.set(vector, 6, 0.009993591283022765);
                    ArrayAccessors.set(vector, 7, 0.00018120214544180773);
                    ArrayAccessors.set(vector, 8, 0.009349988229450528);
                    ArrayAccessors.set(vector, 9, 0.058997230426419196);
                    ArrayAccessors.set(vector, 10, 0.00453110352837537);
                    ArrayAccessors.set(vector, 11, 0.1);
                    break;
                case 94:
                    ArrayAccessors.set(vector, 0, 0.0032024100440526805);
                    ArrayAccessors.set(vector, 1, 0.0008466165572692891);
                    ArrayAccessors.set(vector, 2, 1.7114336176894084e-05);
                    ArrayAccessors.set(vector, 3, 0.18247832356332308);
                    ArrayAccessors.set(vector, 4, 0.042585275340017846);
                    ArrayAccessors.set(vector, 5, 0.5904705824755855);
                    ArrayAccessors.set(vector, 6, 0.008795108852676614);
                    ArrayAccessors.set(vector, 7, 0.0001419479553489951);
                    ArrayAccessors.set(vector, 8, 0.008076628737043831);
                    ArrayAccessors.set(vector, 9, 0.05919374045484968);
                    ArrayAccessors.set(vector, 10, 0.0041922516836558005);
                    ArrayAccessors.set(vector, 11, 0.1);
                    break;
                case 95:
                    ArrayAccessors.set(vector, 0, 0.0015723251861980221);
                    ArrayAccessors.set(vector, 1, 0.0004773903189022486);
                    ArrayAccessors.set(vector, 2, 4.802874316948257e-07);
                    ArrayAccessors.set(vector, 3, 0.2004293550000504);
                    ArrayAccessors.set(vector, 4, 0.08485731630077714);
                    ArrayAccessors.set(vector, 5, 0.5294001751694225);
                    ArrayAccessors.set(vector, 6, 0.006508274333664018);
                    ArrayAccessors.set(vector, 7, 8.249328509047272e-05);
                    ArrayAccessors.set(vector, 8, 0.006154637275249874);
                    ArrayAccessors.set(vector, 9, 0.06718152831203643);
                    ArrayAccessors.set(vector, 10, 0.0033360245311773343);
                    ArrayAccessors.set(vector, 11, 0.1);
                    break;
                case 96:
                    ArrayAccessors.set(vector, 0, 0.0014275490960226197);
                    ArrayAccessors.set(vector, 1, 0.00043851776622781956);
                    ArrayAccessors.set(vector, 2, 4.3526906528138906e-07);
                    ArrayAccessors.set(vector, 3, 0.20055968668674953);
                    ArrayAccessors.set(vector, 4, 0.07735503010826764);
                    ArrayAccessors.set(vector, 5, 0.5431607403636152);
                    ArrayAccessors.set(vector, 6, 0.006082526984690018);
                    ArrayAccessors.set(vector, 7, 7.676522910413357e-05);
                    ArrayAccessors.set(vector, 8, 0.005943448310605023);
                    ArrayAccessors.set(vector, 9, 0.06184242425091926);
                    ArrayAccessors.set(vector, 10, 0.003112875934733613);
                    ArrayAccessors.set(vector, 11, 0.1);
                    break;
                case 97:
                    // Rows 97 through 120 all repeat these same weights. Row 97 sums to 0.0014 +
                    // 0.0004 + 0.0000 + 0.1997 + 0.0762 + 0.5461 + 0.0060 + 0.0001 + 0.0060 +
                    // 0.0609 + 0.0031 ≈ 0.9000, plus 0.1.
                    ArrayAccessors.set(vector, 0, 0.0014057507689532395);
                    ArrayAccessors.set(vector, 1, 0.0004327606164331462);
                    ArrayAccessors.set(vector, 2, 4.285730177016363e-07);
                    ArrayAccessors.set(vector, 3, 0.19971026079956142);
                    ArrayAccessors.set(vector, 4, 0.07620461879971259);
                    ArrayAccessors.set(vector, 5, 0.5461145211165929);
                    ArrayAccessors.set(vector, 6, 0.0060396742185029025);
                    ArrayAccessors.set(vector, 7, 7.595639541581504e-05);
                    ArrayAccessors.set(vector, 8, 0.005989930573242805);
                    ArrayAccessors.set(vector, 9, 0.06092456366637292);
                    ArrayAccessors.set(vector, 10, 0.0031015344721945903);
                    ArrayAccessors.set(vector, 11, 0.1);
                    break;
                case 98:
                    ArrayAccessors.set(vector, 0, 0.0014057507689532395);
                    ArrayAccessors.set(vector, 1, 0.0004327606164331462);
                    ArrayAccessors.set(vector, 2, 4.285730177016363e-07);
                    ArrayAccessors.set(vector, 3, 0.19971026079956142);
                    ArrayAccessors.set(vector, 4, 0.07620461879971259);
                    ArrayAccessors.set(vector, 5, 0.5461145211165929);
                    ArrayAccessors.set(vector, 6, 0.0060396742185029025);
                    ArrayAccessors.set(vector, 7, 7.595639541581504e-05);
                    ArrayAccessors.set(vector, 8, 0.005989930573242805);
                    ArrayAccessors.set(vector, 9, 0.06092456366637292);
                    ArrayAccessors.set(vector, 10, 0.0031015344721945903);
                    ArrayAccessors.set(vector, 11, 0.1);
                    break;
                case 99:
                    ArrayAccessors.set(vector, 0, 0.0014057507689532395);
                    ArrayAccessors.set(vector, 1, 0.0004327606164331462);
                    ArrayAccessors.set(vector, 2, 4.285730177016363e-07);
                    ArrayAccessors.set(vector, 3, 0.19971026079956142);
                    ArrayAccessors.set(vector, 4, 0.07620461879971259);
                    ArrayAccessors.set(vector, 5, 0.5461145211165929);
                    ArrayAccessors.set(vector, 6, 0.0060396742185029025);
                    ArrayAccessors.set(vector, 7, 7.595639541581504e-05);
                    ArrayAccessors.set(vector, 8, 0.005989930573242805);
                    ArrayAccessors.set(vector, 9, 0.06092456366637292);
                    ArrayAccessors.set(vector, 10, 0.0031015344721945903);
                    ArrayAccessors.set(vector, 11, 0.1);
                    break;
                case 100:
                    ArrayAccessors.set(vector, 0, 0.0014057507689532395);
                    ArrayAccessors.set(vector, 1, 0.0004327606164331462);
                    ArrayAccessors.set(vector, 2, 4.285730177016363e-07);
                    ArrayAccessors.set(vector, 3, 0.19971026079956142);
                    ArrayAccessors.set(vector, 4, 0.07620461879971259);
                    ArrayAccessors.set(vector, 5, 0.5461145211165929);
                    ArrayAccessors.set(vector, 6, 0.0060396742185029025);
                    ArrayAccessors.set(vector, 7, 7.595639541581504e-05);
                    ArrayAccessors.set(vector, 8, 0.005989930573242805);
                    ArrayAccessors.set(vector, 9, 0.06092456366637292);
                    ArrayAccessors.set(vector, 10, 0.0031015344721945903);
                    ArrayAccessors.set(vector, 11, 0.1);
                    break;
                case 101:
                    ArrayAccessors.set(vector, 0, 0.0014057507689532395);
                    ArrayAccessors.set(vector, 1, 0.0004327606164331462);
                    ArrayAccessors.set(vector, 2, 4.285730177016363e-07);
                    ArrayAccessors.set(vector, 3, 0.19971026079956142);
                    ArrayAccessors.set(vector, 4, 0.07620461879971259);
                    ArrayAccessors.set(vector, 5, 0.5461145211165929);
                    ArrayAccessors.set(vector, 6, 0.0060396742185029025);
                    ArrayAccessors.set(vector, 7, 7.595639541581504e-05);
                    ArrayAccessors.set(vector, 8, 0.005989930573242805);
                    ArrayAccessors.set(vector, 9, 0.06092456366637292);
                    ArrayAccessors.set(vector, 10, 0.0031015344721945903);
                    ArrayAccessors.set(vector, 11, 0.1);
                    break;
                case 102:
                    ArrayAccessors.set(vector, 0, 0.0014057507689532395);
                    ArrayAccessors.set(vector, 1, 0.0004327606164331462);
                    ArrayAccessors.set(vector, 2, 4.285730177016363e-07);
                    ArrayAccessors.set(vector, 3, 0.19971026079956142);
                    ArrayAccessors.set(vector, 4, 0.07620461879971259);
                    ArrayAccessors.set(vector, 5, 0.5461145211165929);
                    ArrayAccessors.set(vector, 6, 0.0060396742185029025);
                    ArrayAccessors.set(vector, 7, 7.595639541581504e-05);
                    ArrayAccessors.set(vector, 8, 0.005989930573242805);
                    ArrayAccessors.set(vector, 9, 0.06092456366637292);
                    ArrayAccessors.set(vector, 10, 0.0031015344721945903);
                    ArrayAccessors.set(vector, 11, 0.1);
                    break;
                case 103:
                    ArrayAccessors.set(vector, 0, 0.0014057507689532395);
                    ArrayAccessors.set(vector, 1, 0.0004327606164331462);
                    ArrayAccessors.set(vector, 2, 4.285730177016363e-07);
                    ArrayAccessors.set(vector, 3, 0.19971026079956142);
                    ArrayAccessors.set(vector, 4, 0.07620461879971259);
                    ArrayAccessors.set(vector, 5, 0.5461145211165929);
                    ArrayAccessors.set(vector, 6, 0.0060396742185029025);
                    ArrayAccessors.set(vector, 7, 7.595639541581504e-05);
                    ArrayAccessors.set(vector, 8, 0.005989930573242805);
                    ArrayAccessors.set(vector, 9, 0.06092456366637292);
                    ArrayAccessors.set(vector, 10, 0.0031015344721945903);
                    ArrayAccessors.set(vector, 11, 0.1);
                    break;
                case 104:
                    ArrayAccessors.set(vector, 0, 0.0014057507689532395);
                    ArrayAccessors.set(vector, 1, 0.0004327606164331462);
                    ArrayAccessors.set(vector, 2, 4.285730177016363e-07);
                    ArrayAccessors.set(vector, 3, 0.19971026079956142);
                    ArrayAccessors.set(vector, 4, 0.07620461879971259);
                    ArrayAccessors.set(vector, 5, 0.5461145211165929);
                    ArrayAccessors.set(vector, 6, 0.0060396742185029025);
                    ArrayAccessors.set(vector, 7, 7.595639541581504e-05);
                    ArrayAccessors.set(vector, 8, 0.005989930573242805);
                    ArrayAccessors.set(vector, 9, 0.06092456366637292);
                    ArrayAccessors.set(vector, 10, 0.0031015344721945903);
                    ArrayAccessors.set(vector, 11, 0.1);
                    break;
                case 105:
                    ArrayAccessors.set(vector, 0, 0.0014057507689532395);
                    ArrayAccessors.set(vector, 1, 0.0004327606164331462);
                    ArrayAccessors.set(vector, 2, 4.285730177016363e-07);
                    ArrayAccessors.set(vector, 3, 0.19971026079956142);
                    ArrayAccessors.set(vector, 4, 0.07620461879971259);
                    ArrayAccessors.set(vector, 5, 0.5461145211165929);
                    ArrayAccessors.set(vector, 6, 0.0060396742185029025);
                    ArrayAccessors.set(vector, 7, 7.595639541581504e-05);
                    ArrayAccessors.set(vector, 8, 0.005989930573242805);
                    ArrayAccessors.set(vector, 9, 0.06092456366637292);
                    ArrayAccessors.set(vector, 10, 0.0031015344721945903);
                    ArrayAccessors.set(vector, 11, 0.1);
                    break;
                case 106:
                    ArrayAccessors.set(vector, 0, 0.0014057507689532395);
                    ArrayAccessors.set(vector, 1, 0.0004327606164331462);
                    ArrayAccessors.set(vector, 2, 4.285730177016363e-07);
                    ArrayAccessors.set(vector, 3, 0.19971026079956142);
                    ArrayAccessors.set(vector, 4, 0.07620461879971259);
                    ArrayAccessors.set(vector, 5, 0.5461145211165929);
                    ArrayAccessors.set(vector, 6, 0.0060396742185029025);
                    ArrayAccessors.set(vector, 7, 7.595639541581504e-05);
                    ArrayAccessors.set(vector, 8, 0.005989930573242805);
                    ArrayAccessors.set(vector, 9, 0.06092456366637292);
                    ArrayAccessors.set(vector, 10, 0.0031015344721945903);
                    ArrayAccessors.set(vector, 11, 0.1);
                    break;
                case 107:
                    ArrayAccessors.set(vector, 0, 0.0014057507689532395);
                    ArrayAccessors.set(vector, 1, 0.0004327606164331462);
                    ArrayAccessors.set(vector, 2, 4.285730177016363e-07);
                    ArrayAccessors.set(vector, 3, 0.19971026079956142);
                    ArrayAccessors.set(vector, 4, 0.07620461879971259);
                    ArrayAccessors.set(vector, 5, 0.5461145211165929);
                    ArrayAccessors.set(vector, 6, 0.0060396742185029025);
                    ArrayAccessors.set(vector, 7, 7.595639541581504e-05);
                    ArrayAccessors.set(vector, 8, 0.005989930573242805);
                    ArrayAccessors.set(vector, 9, 0.06092456366637292);
                    ArrayAccessors.set(vector, 10, 0.0031015344721945903);
                    ArrayAccessors.set(vector, 11, 0.1);
                    break;
                case 108:
                    ArrayAccessors.set(vector, 0, 0.0014057507689532395);
                    ArrayAccessors.set(vector, 1, 0.0004327606164331462);
                    ArrayAccessors.set(vector, 2, 4.285730177016363e-07);
                    ArrayAccessors.set(vector, 3, 0.19971026079956142);
                    ArrayAccessors.set(vector, 4, 0.07620461879971259);
                    ArrayAccessors.set(vector, 5, 0.5461145211165929);
                    ArrayAccessors.set(vector, 6, 0.0060396742185029025);
                    ArrayAccessors.set(vector, 7, 7.595639541581504e-05);
                    ArrayAccessors.set(vector, 8, 0.005989930573242805);
                    ArrayAccessors.set(vector, 9, 0.06092456366637292);
                    ArrayAccessors.set(vector, 10, 0.0031015344721945903);
                    ArrayAccessors.set(vector, 11, 0.1);
                    break;
                case 109:
                    ArrayAccessors.set(vector, 0, 0.0014057507689532395);
                    ArrayAccessors.set(vector, 1, 0.0004327606164331462);
                    ArrayAccessors.set(vector, 2, 4.285730177016363e-07);
                    ArrayAccessors.set(vector, 3, 0.19971026079956142);
                    ArrayAccessors.set(vector, 4, 0.07620461879971259);
                    ArrayAccessors.set(vector, 5, 0.5461145211165929);
                    ArrayAccessors.set(vector, 6, 0.0060396742185029025);
                    ArrayAccessors.set(vector, 7, 7.595639541581504e-05);
                    ArrayAccessors.set(vector, 8, 0.005989930573242805);
                    ArrayAccessors.set(vector, 9, 0.06092456366637292);
                    ArrayAccessors.set(vector, 10, 0.0031015344721945903);
                    ArrayAccessors.set(vector, 11, 0.1);
                    break;
                case 110:
                    ArrayAccessors.set(vector, 0, 0.0014057507689532395);
                    ArrayAccessors.set(vector, 1, 0.0004327606164331462);
                    ArrayAccessors.set(vector, 2, 4.285730177016363e-07);
                    ArrayAccessors.set(vector, 3, 0.19971026079956142);
                    ArrayAccessors.set(vector, 4, 0.07620461879971259);
                    ArrayAccessors.set(vector, 5, 0.5461145211165929);
                    ArrayAccessors.set(vector, 6, 0.0060396742185029025);
                    ArrayAccessors.set(vector, 7, 7.595639541581504e-05);
                    ArrayAccessors.set(vector, 8, 0.005989930573242805);
                    ArrayAccessors.set(vector, 9, 0.06092456366637292);
                    ArrayAccessors.set(vector, 10, 0.0031015344721945903);
                    ArrayAccessors.set(vector, 11, 0.1);
                    break;
                case 111:
                    ArrayAccessors.set(vector, 0, 0.0014057507689532395);
                    ArrayAccessors.set(vector, 1, 0.0004327606164331462);
                    ArrayAccessors.set(vector, 2, 4.285730177016363e-07);
                    ArrayAccessors.set(vector, 3, 0.19971026079956142);
                    ArrayAccessors.set(vector, 4, 0.07620461879971259);
                    ArrayAccessors.set(vector, 5, 0.5461145211165929);
                    ArrayAccessors.set(vector, 6, 0.0060396742185029025);
                    ArrayAccessors.set(vector, 7, 7.595639541581504e-05);
                    ArrayAccessors.set(vector, 8, 0.005989930573242805);
                    ArrayAccessors.set(vector, 9, 0.06092456366637292);
                    ArrayAccessors.set(vector, 10, 0.0031015344721945903);
                    ArrayAccessors.set(vector, 11, 0.1);
                    break;
                case 112:
                    ArrayAccessors.set(vector, 0, 0.0014057507689532395);
                    ArrayAccessors.set(vector, 1, 0.0004327606164331462);
                    ArrayAccessors.set(vector, 2, 4.285730177016363e-07);
                    ArrayAccessors.set(vector, 3, 0.19971026079956142);
                    ArrayAccessors.set(vector, 4, 0.07620461879971259);
                    ArrayAccessors.set(vector, 5, 0.5461145211165929);
                    ArrayAccessors.set(vector, 6, 0.0060396742185029025);
                    ArrayAccessors.set(vector, 7, 7.595639541581504e-05);
                    ArrayAccessors.set(vector, 8, 0.005989930573242805);
                    ArrayAccessors.set(vector, 9, 0.06092456366637292);
                    ArrayAccessors.set(vector, 10, 0.0031015344721945903);
                    ArrayAccessors.set(vector, 11, 0.1);
                    break;
                case 113:
                    ArrayAccessors.set(vector, 0, 0.0014057507689532395);
                    ArrayAccessors.set(vector, 1, 0.0004327606164331462);
                    ArrayAccessors.set(vector, 2, 4.285730177016363e-07);
                    ArrayAccessors.set(vector, 3, 0.19971026079956142);
                    ArrayAccessors.set(vector, 4, 0.07620461879971259);
                    ArrayAccessors.set(vector, 5, 0.5461145211165929);
                    ArrayAccessors.set(vector, 6, 0.0060396742185029025);
                    ArrayAccessors.set(vector, 7, 7.595639541581504e-05);
                    ArrayAccessors.set(vector, 8, 0.005989930573242805);
                    ArrayAccessors.set(vector, 9, 0.06092456366637292);
                    ArrayAccessors.set(vector, 10, 0.0031015344721945903);
                    ArrayAccessors.set(vector, 11, 0.1);
                    break;
                case 114:
                    ArrayAccessors.set(vector, 0, 0.0014057507689532395);
                    ArrayAccessors.set(vector, 1, 0.0004327606164331462);
                    ArrayAccessors.set(vector, 2, 4.285730177016363e-07);
                    ArrayAccessors.set(vector, 3, 0.19971026079956142);
                    ArrayAccessors.set(vector, 4, 0.07620461879971259);
                    ArrayAccessors.set(vector, 5, 0.5461145211165929);
                    ArrayAccessors.set(vector, 6, 0.0060396742185029025);
                    ArrayAccessors.set(vector, 7, 7.595639541581504e-05);
                    ArrayAccessors.set(vector, 8, 0.005989930573242805);
                    ArrayAccessors.set(vector, 9, 0.06092456366637292);
                    ArrayAccessors.set(vector, 10, 0.0031015344721945903);
                    ArrayAccessors.set(vector, 11, 0.1);
                    break;
                case 115:
                    ArrayAccessors.set(vector, 0, 0.0014057507689532395);
                    ArrayAccessors.set(vector, 1, 0.0004327606164331462);
                    ArrayAccessors.set(vector, 2, 4.285730177016363e-07);
                    ArrayAccessors.set(vector, 3, 0.19971026079956142);
                    ArrayAccessors.set(vector, 4, 0.07620461879971259);
                    ArrayAccessors.set(vector, 5, 0.5461145211165929);
                    ArrayAccessors.set(vector, 6, 0.0060396742185029025);
                    ArrayAccessors.set(vector, 7, 7.595639541581504e-05);
                    ArrayAccessors.set(vector, 8, 0.005989930573242805);
                    ArrayAccessors.set(vector, 9, 0.06092456366637292);
                    ArrayAccessors.set(vector, 10, 0.0031015344721945903);
                    ArrayAccessors.set(vector, 11, 0.1);
                    break;
                case 116:
                    ArrayAccessors.set(vector, 0, 0.0014057507689532395);
                    ArrayAccessors.set(vector, 1, 0.0004327606164331462);
                    ArrayAccessors.set(vector, 2, 4.285730177016363e-07);
                    ArrayAccessors.set(vector, 3, 0.19971026079956142);
                    ArrayAccessors.set(vector, 4, 0.07620461879971259);
                    ArrayAccessors.set(vector, 5, 0.5461145211165929);
                    ArrayAccessors.set(vector, 6, 0.0060396742185029025);
                    ArrayAccessors.set(vector, 7, 7.595639541581504e-05);
                    ArrayAccessors.set(vector, 8, 0.005989930573242805);
                    ArrayAccessors.set(vector, 9, 0.06092456366637292);
                    ArrayAccessors.set(vector, 10, 0.0031015344721945903);
                    ArrayAccessors.set(vector, 11, 0.1);
                    break;
                case 117:
                    ArrayAccessors.set(vector, 0, 0.0014057507689532395);
                    ArrayAccessors.set(vector, 1, 0.0004327606164331462);
                    ArrayAccessors.set(vector, 2, 4.285730177016363e-07);
                    ArrayAccessors.set(vector, 3, 0.19971026079956142);
                    ArrayAccessors.set(vector, 4, 0.07620461879971259);
                    ArrayAccessors.set(vector, 5, 0.5461145211165929);
                    ArrayAccessors.set(vector, 6, 0.0060396742185029025);
                    ArrayAccessors.set(vector, 7, 7.595639541581504e-05);
                    ArrayAccessors.set(vector, 8, 0.005989930573242805);
                    ArrayAccessors.set(vector, 9, 0.06092456366637292);
                    ArrayAccessors.set(vector, 10, 0.0031015344721945903);
                    ArrayAccessors.set(vector, 11, 0.1);
                    break;
                case 118:
                    ArrayAccessors.set(vector, 0, 0.0014057507689532395);
                    ArrayAccessors.set(vector, 1, 0.0004327606164331462);
                    ArrayAccessors.set(vector, 2, 4.285730177016363e-07);
                    ArrayAccessors.set(vector, 3, 0.19971026079956142);
                    ArrayAccessors.set(vector, 4, 0.07620461879971259);
                    ArrayAccessors.set(vector, 5, 0.5461145211165929);
                    ArrayAccessors.set(vector, 6, 0.0060396742185029025);
                    ArrayAccessors.set(vector, 7, 7.595639541581504e-05);
                    ArrayAccessors.set(vector, 8, 0.005989930573242805);
                    ArrayAccessors.set(vector, 9, 0.06092456366637292);
                    ArrayAccessors.set(vector, 10, 0.0031015344721945903);
                    ArrayAccessors.set(vector, 11, 0.1);
                    break;
                case 119:
                    ArrayAccessors.set(vector, 0, 0.0014057507689532395);
                    ArrayAccessors.set(vector, 1, 0.0004327606164331462);
                    ArrayAccessors.set(vector, 2, 4.285730177016363e-07);
                    ArrayAccessors.set(vector, 3, 0.19971026079956142);
                    ArrayAccessors.set(vector, 4, 0.07620461879971259);
                    ArrayAccessors.set(vector, 5, 0.5461145211165929);
                    ArrayAccessors.set(vector, 6, 0.0060396742185029025);
                    ArrayAccessors.set(vector, 7, 7.595639541581504e-05);
                    ArrayAccessors.set(vector, 8, 0.005989930573242805);
                    ArrayAccessors.set(vector, 9, 0.06092456366637292);
                    ArrayAccessors.set(vector, 10, 0.0031015344721945903);
                    ArrayAccessors.set(vector, 11, 0.1);
                    break;
                case 120:
                    ArrayAccessors.set(vector, 0, 0.0014057507689532395);
                    ArrayAccessors.set(vector, 1, 0.0004327606164331462);
                    ArrayAccessors.set(vector, 2, 4.285730177016363e-07);
                    ArrayAccessors.set(vector, 3, 0.19971026079956142);
                    ArrayAccessors.set(vector, 4, 0.07620461879971259);
                    ArrayAccessors.set(vector, 5, 0.5461145211165929);
                    ArrayAccessors.set(vector, 6, 0.0060396742185029025);
                    ArrayAccessors.set(vector, 7, 7.595639541581504e-05);
                    ArrayAccessors.set(vector, 8, 0.005989930573242805);
                    ArrayAccessors.set(vector, 9, 0.06092456366637292);
                    ArrayAccessors.set(vector, 10, 0.0031015344721945903);
                    ArrayAccessors.set(vector, 11, 0.1);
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
        for (PendingRequest pendingRequest : (List<PendingRequest>) EmptyLists.listOf(new PendingRequest[]{new PendingRequest(0.2842281642437887,
                2.469808005528389), new PendingRequest(-0.8823306758221264, 3.6419624906080132), new PendingRequest(-0.08557298520784422, 2.1663894609927277), new PendingRequest(0.15544016180217787, 2.5545570786639287), new PendingRequest(0.3286622292381334, 2.746083186264658), new PendingRequest(0.13702949551702875, 2.59497004978308), new PendingRequest(0.2454587268850967, 3.5864396475084352), new PendingRequest(-0.012697333849942127, 4.144022262980756), new PendingRequest(0.4000772229634277, 3.4627322085440517), new PendingRequest(0.08515465072563473, 2.5554381849259293), new PendingRequest(0.6886321037499872, 3.7726361245507247), new PendingRequest(-0.10536051565782628, 3.912023005428146)})) {
            // Both parts of each pair are cast to Number before conversion. A part that is not a
            // Number throws ClassCastException here and aborts construction of the whole table.
            cache.add(new CustomComponent(((Number) pendingRequest.getFirst()).doubleValue(), ((Number) pendingRequest.getSecond()).doubleValue()));
        }
    }
}
