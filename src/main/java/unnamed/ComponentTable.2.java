package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds a table of weight rows in buffers and a list of components in extras. Both lists only grow
 * here, and neither method clears them first.
 */
public final class ComponentTable {
    /**
     * This is the only non-final field. It starts as an empty list, so initComponents can append
     * to it without a null check.
     */
    private List extras = new ArrayList<>();
    /**
     * This is the size handed to createVector for every row in fillTables. Each row writes 12
     * slots.
     */
    private final int dimension;
    /**
     * Each call to fillTables appends 121 vectors here, in row order from 0 to 120.
     */
    private final List buffers;
    private final List entries;

    // Builds 121 vectors of 12 weights each, one per row, and appends them to buffers.
    private final void fillTables() {
        // The bound 121 has to match the highest case label, 120. A smaller bound leaves the last
        // rows out of buffers. A larger one sends the extra rows to the default branch.
        for (int i = 0; i < 121; i++) {
            // Every case writes indices 0 through 11, so the dimension passed here has to be at
            // least 12 for those writes to fall inside the vector.
            Distribution vector = DistributionFactory.INSTANCE.createVector(dimension);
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
            buffers.add(vector);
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
        DistributionFactory factory = DistributionFactory.INSTANCE;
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
        for (Distribution vector : (List<Distribution>) ListConversions.listOf(vectors)) {
            // This appends to the existing contents of extras, so any components already there
            // stay ahead of these.
            extras.add(new DistributionComponent(vector));
        }
    }

}
