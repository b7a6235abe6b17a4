package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds three lists of vectors, one each for male, female and unspecified sex,
 * looked up by index.
 */
public final class ComponentTable {
  /**
   * The extras of this ComponentTable
   *
   */
  private List extras = new ArrayList<>();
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
            RowWriter.setDouble(buffer, 0, 1.295426210671611E-1);
            RowWriter.setDouble(buffer, 1, 8.380085644439471E-5);
            RowWriter.setDouble(buffer, 2, 1.3545946539618103E-1);
            RowWriter.setDouble(buffer, 3, 3.294423205332074E-1);
            RowWriter.setDouble(buffer, 4, 8.972834938226529E-2);
            RowWriter.setDouble(buffer, 5, 1.5228004512734947E-1);
            RowWriter.setDouble(buffer, 6, 4.1728090671841606E-3);
            RowWriter.setDouble(buffer, 7, 5.060591729909143E-5);
            RowWriter.setDouble(buffer, 8, 6.110551459999933E-3);
            RowWriter.setDouble(buffer, 9, 4.747410353465442E-2);
            RowWriter.setDouble(buffer, 10, 5.65532765825366E-3);
            // The same 0.1 is written at position 11 in every block. It is the part of the row
            // total that the other eleven values do not cover.
            RowWriter.setDouble(buffer, 11, 1.0E-1);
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
            RowWriter.setDouble(buffer, 0, 2.7773696793080692E-2);
            RowWriter.setDouble(buffer, 1, 1.962966659623142E-3);
            RowWriter.setDouble(buffer, 2, 7.007803303719733E-1);
            RowWriter.setDouble(buffer, 3, 1.3308724465088598E-1);
            RowWriter.setDouble(buffer, 4, 7.486473335584006E-3);
            RowWriter.setDouble(buffer, 5, 1.3257879557707164E-2);
            RowWriter.setDouble(buffer, 6, 9.032750097001815E-3);
            RowWriter.setDouble(buffer, 7, 2.45139607866725E-3);
            RowWriter.setDouble(buffer, 8, 2.191307070706124E-3);
            RowWriter.setDouble(buffer, 9, 2.1678245650725055E-6);
            RowWriter.setDouble(buffer, 10, 1.9737875602050493E-3);
            RowWriter.setDouble(buffer, 11, 1.0E-1);
            break;
          }
          // Indices 5 through 7 share this block, in the same way as 1 through 4 above.
          case 5:
          case 6:
          case 7: {
            RowWriter.setDouble(buffer, 0, 2.795885640852165E-2);
            RowWriter.setDouble(buffer, 1, 2.0355805278747044E-3);
            RowWriter.setDouble(buffer, 2, 7.267351522178656E-1);
            RowWriter.setDouble(buffer, 3, 1.0659322153303519E-1);
            RowWriter.setDouble(buffer, 4, 7.743432348167325E-3);
            RowWriter.setDouble(buffer, 5, 1.2730565109291443E-2);
            RowWriter.setDouble(buffer, 6, 9.358397695750273E-3);
            RowWriter.setDouble(buffer, 7, 2.5421024423805255E-3);
            RowWriter.setDouble(buffer, 8, 2.257672296486099E-3);
            RowWriter.setDouble(buffer, 9, 2.221923647361284E-6);
            RowWriter.setDouble(buffer, 10, 2.042797496979614E-3);
            RowWriter.setDouble(buffer, 11, 1.0E-1);
            break;
          }
          // Index 8 has a block of its own, between the shared blocks for 5 to 7 and 9 to 11.
          case 8: {
            RowWriter.setDouble(buffer, 0, 2.9119163527641684E-2);
            RowWriter.setDouble(buffer, 1, 2.1982626969273174E-3);
            RowWriter.setDouble(buffer, 2, 7.488827533134295E-1);
            RowWriter.setDouble(buffer, 3, 8.887807289440487E-2);
            RowWriter.setDouble(buffer, 4, 3.2358023457042476E-3);
            RowWriter.setDouble(buffer, 5, 1.0268553949289484E-2);
            RowWriter.setDouble(buffer, 6, 1.008201069728613E-2);
            RowWriter.setDouble(buffer, 7, 2.7453587059232975E-3);
            RowWriter.setDouble(buffer, 8, 2.3949065350708757E-3);
            RowWriter.setDouble(buffer, 9, 2.113484038145726E-6);
            RowWriter.setDouble(buffer, 10, 2.193001850284188E-3);
            RowWriter.setDouble(buffer, 11, 1.0E-1);
            break;
          }
          // Indices 9 through 11 share this block. From 12 upward every index has its own block
          // until 97.
          case 9:
          case 10:
          case 11: {
            RowWriter.setDouble(buffer, 0, 4.782794585415428E-2);
            RowWriter.setDouble(buffer, 1, 1.4853473277521446E-3);
            RowWriter.setDouble(buffer, 2, 7.607488459671521E-1);
            RowWriter.setDouble(buffer, 3, 6.896292269098744E-2);
            RowWriter.setDouble(buffer, 4, 2.191709320809245E-3);
            RowWriter.setDouble(buffer, 5, 6.946018218569317E-3);
            RowWriter.setDouble(buffer, 6, 6.827414932709595E-3);
            RowWriter.setDouble(buffer, 7, 1.8562310404357312E-3);
            RowWriter.setDouble(buffer, 8, 1.6303427260852793E-3);
            RowWriter.setDouble(buffer, 9, 1.4280300533695816E-6);
            RowWriter.setDouble(buffer, 10, 1.5217938912914445E-3);
            RowWriter.setDouble(buffer, 11, 1.0E-1);
            break;
          }
          case 12: {
            RowWriter.setDouble(buffer, 0, 5.420773086923506E-2);
            RowWriter.setDouble(buffer, 1, 1.7728113752059449E-3);
            RowWriter.setDouble(buffer, 2, 7.399422724249569E-1);
            RowWriter.setDouble(buffer, 3, 7.952020972188072E-2);
            RowWriter.setDouble(buffer, 4, 2.615842600680966E-3);
            RowWriter.setDouble(buffer, 5, 8.289925002912391E-3);
            RowWriter.setDouble(buffer, 6, 8.094832101934837E-3);
            RowWriter.setDouble(buffer, 7, 2.2019092653632463E-3);
            RowWriter.setDouble(buffer, 8, 1.9235111727242654E-3);
            RowWriter.setDouble(buffer, 9, 1.7044229571668105E-6);
            RowWriter.setDouble(buffer, 10, 1.4292510421483253E-3);
            RowWriter.setDouble(buffer, 11, 1.0E-1);
            break;
          }
          case 13: {
            RowWriter.setDouble(buffer, 0, 5.9002225888494714E-2);
            RowWriter.setDouble(buffer, 1, 1.9623151929797525E-3);
            RowWriter.setDouble(buffer, 2, 7.389422985920672E-1);
            RowWriter.setDouble(buffer, 3, 7.376488246769507E-2);
            RowWriter.setDouble(buffer, 4, 2.892181143828866E-3);
            RowWriter.setDouble(buffer, 5, 8.670613450523335E-3);
            RowWriter.setDouble(buffer, 6, 8.837406853579931E-3);
            RowWriter.setDouble(buffer, 7, 2.436720952120301E-3);
            RowWriter.setDouble(buffer, 8, 2.043153602808588E-3);
            RowWriter.setDouble(buffer, 9, 1.8870386167518442E-6);
            RowWriter.setDouble(buffer, 10, 1.4463148172857456E-3);
            RowWriter.setDouble(buffer, 11, 1.0E-1);
            break;
          }
          case 14: {
            // This block keeps the total even though positions 1, 6, 7, 8, 9 and 10 are all tiny:
            // 0.0633 + 0.7411 + 0.0823 + 0.0029 + 0.0097 + about 0.0007 from the rest ≈ 0.900.
            RowWriter.setDouble(buffer, 0, 6.328363795716531E-2);
            RowWriter.setDouble(buffer, 1, 5.199796471664849E-6);
            RowWriter.setDouble(buffer, 2, 7.41082038086778E-1);
            RowWriter.setDouble(buffer, 3, 8.22733142610525E-2);
            RowWriter.setDouble(buffer, 4, 2.9380231092431103E-3);
            RowWriter.setDouble(buffer, 5, 9.710670800706589E-3);
            RowWriter.setDouble(buffer, 6, 2.4015927505319877E-4);
            RowWriter.setDouble(buffer, 7, 6.055428292150849E-6);
            RowWriter.setDouble(buffer, 8, 2.4286052405006941E-4);
            RowWriter.setDouble(buffer, 9, 2.1134670963218927E-6);
            RowWriter.setDouble(buffer, 10, 2.1592729409124954E-4);
            RowWriter.setDouble(buffer, 11, 1.0E-1);
            break;
          }
          case 15: {
            RowWriter.setDouble(buffer, 0, 5.2505302360737784E-2);
            RowWriter.setDouble(buffer, 1, 9.298957702063388E-5);
            RowWriter.setDouble(buffer, 2, 6.790978080187307E-1);
            RowWriter.setDouble(buffer, 3, 1.191065029744705E-1);
            RowWriter.setDouble(buffer, 4, 3.6734422595319314E-3);
            RowWriter.setDouble(buffer, 5, 3.351004067224152E-2);
            RowWriter.setDouble(buffer, 6, 4.960346493531893E-3);
            RowWriter.setDouble(buffer, 7, 7.73333277442633E-5);
            RowWriter.setDouble(buffer, 8, 3.5884388726222572E-3);
            RowWriter.setDouble(buffer, 9, 7.005726508216132E-6);
            RowWriter.setDouble(buffer, 10, 3.380789716860451E-3);
            RowWriter.setDouble(buffer, 11, 1.0E-1);
            break;
          }
          case 16: {
            RowWriter.setDouble(buffer, 0, 5.663980011446843E-2);
            RowWriter.setDouble(buffer, 1, 1.0460989627932153E-4);
            RowWriter.setDouble(buffer, 2, 6.83893029458404E-1);
            RowWriter.setDouble(buffer, 3, 1.0422583378053804E-1);
            RowWriter.setDouble(buffer, 4, 4.13227818260699E-3);
            RowWriter.setDouble(buffer, 5, 3.752023624102677E-2);
            RowWriter.setDouble(buffer, 6, 5.574950926922418E-3);
            RowWriter.setDouble(buffer, 7, 8.6968452405111E-5);
            RowWriter.setDouble(buffer, 8, 4.025849073751797E-3);
            RowWriter.setDouble(buffer, 9, 7.881442312879182E-6);
            RowWriter.setDouble(buffer, 10, 3.7885624312843204E-3);
            RowWriter.setDouble(buffer, 11, 1.0E-1);
            break;
          }
          case 17: {
            RowWriter.setDouble(buffer, 0, 5.07544397378606E-2);
            RowWriter.setDouble(buffer, 1, 8.230355294616377E-5);
            RowWriter.setDouble(buffer, 2, 7.055906286010798E-1);
            RowWriter.setDouble(buffer, 3, 8.274157209846146E-2);
            RowWriter.setDouble(buffer, 4, 1.7059316375350672E-2);
            RowWriter.setDouble(buffer, 5, 3.312771715641693E-2);
            RowWriter.setDouble(buffer, 6, 4.240323965733516E-3);
            RowWriter.setDouble(buffer, 7, 5.615486248302614E-5);
            RowWriter.setDouble(buffer, 8, 3.0642536788932674E-3);
            RowWriter.setDouble(buffer, 9, 2.1500668146130067E-4);
            RowWriter.setDouble(buffer, 10, 3.068283289312415E-3);
            RowWriter.setDouble(buffer, 11, 1.0E-1);
            break;
          }
          case 18: {
            RowWriter.setDouble(buffer, 0, 4.753536077735781E-2);
            RowWriter.setDouble(buffer, 1, 5.038397394368163E-5);
            RowWriter.setDouble(buffer, 2, 7.209489118358962E-1);
            RowWriter.setDouble(buffer, 3, 6.655562812918236E-2);
            RowWriter.setDouble(buffer, 4, 2.8369329086607553E-2);
            RowWriter.setDouble(buffer, 5, 3.0105773864397126E-2);
            RowWriter.setDouble(buffer, 6, 2.361214596644797E-3);
            RowWriter.setDouble(buffer, 7, 1.9658253257673053E-5);
            RowWriter.setDouble(buffer, 8, 1.7559299030628724E-3);
            RowWriter.setDouble(buffer, 9, 3.7355974704885684E-4);
            RowWriter.setDouble(buffer, 10, 1.9242498326010017E-3);
            RowWriter.setDouble(buffer, 11, 1.0E-1);
            break;
          }
          case 19: {
            RowWriter.setDouble(buffer, 0, 2.6974610050289588E-2);
            RowWriter.setDouble(buffer, 1, 3.730932227015806E-6);
            RowWriter.setDouble(buffer, 2, 7.824651578183713E-1);
            RowWriter.setDouble(buffer, 3, 5.756575204079673E-2);
            RowWriter.setDouble(buffer, 4, 1.6769384031607784E-3);
            RowWriter.setDouble(buffer, 5, 2.7420673752954445E-2);
            RowWriter.setDouble(buffer, 6, 1.0163785688423808E-3);
            RowWriter.setDouble(buffer, 7, 1.9071505613054118E-5);
            RowWriter.setDouble(buffer, 8, 1.7251756637797194E-3);
            RowWriter.setDouble(buffer, 9, 4.856975777544056E-5);
            RowWriter.setDouble(buffer, 10, 1.083941506189848E-3);
            RowWriter.setDouble(buffer, 11, 1.0E-1);
            break;
          }
          case 20: {
            RowWriter.setDouble(buffer, 0, 4.404414542649221E-2);
            RowWriter.setDouble(buffer, 1, 1.6504269300166168E-4);
            RowWriter.setDouble(buffer, 2, 6.979299105425844E-1);
            RowWriter.setDouble(buffer, 3, 7.770373825973621E-2);
            RowWriter.setDouble(buffer, 4, 1.3333568930419194E-2);
            RowWriter.setDouble(buffer, 5, 3.0155120214846544E-2);
            RowWriter.setDouble(buffer, 6, 7.6542263310984526E-3);
            RowWriter.setDouble(buffer, 7, 1.074633495118075E-4);
            RowWriter.setDouble(buffer, 8, 8.071857638658187E-3);
            RowWriter.setDouble(buffer, 9, 6.339670008102605E-3);
            RowWriter.setDouble(buffer, 10, 1.4495256605548497E-2);
            RowWriter.setDouble(buffer, 11, 1.0E-1);
            break;
          }
          case 21: {
            RowWriter.setDouble(buffer, 0, 2.0201455542863324E-2);
            RowWriter.setDouble(buffer, 1, 1.302694317074716E-4);
            RowWriter.setDouble(buffer, 2, 6.516979277979278E-1);
            RowWriter.setDouble(buffer, 3, 1.3710014819099747E-1);
            RowWriter.setDouble(buffer, 4, 1.642219519044678E-3);
            RowWriter.setDouble(buffer, 5, 6.032348905895851E-2);
            RowWriter.setDouble(buffer, 6, 7.439396215141548E-3);
            RowWriter.setDouble(buffer, 7, 8.063647717181102E-5);
            RowWriter.setDouble(buffer, 8, 1.0554500371278523E-2);
            RowWriter.setDouble(buffer, 9, 6.567738238714453E-5);
            RowWriter.setDouble(buffer, 10, 1.076428001252183E-2);
            RowWriter.setDouble(buffer, 11, 1.0E-1);
            break;
          }
          case 22: {
            RowWriter.setDouble(buffer, 0, 4.872444713767902E-2);
            RowWriter.setDouble(buffer, 1, 4.327951820464183E-5);
            RowWriter.setDouble(buffer, 2, 6.685571045965509E-1);
            RowWriter.setDouble(buffer, 3, 9.153892847456321E-2);
            RowWriter.setDouble(buffer, 4, 1.435189617480474E-3);
            RowWriter.setDouble(buffer, 5, 3.751943644387931E-2);
            RowWriter.setDouble(buffer, 6, 1.0981353125190881E-2);
            RowWriter.setDouble(buffer, 7, 6.731919685831662E-5);
            RowWriter.setDouble(buffer, 8, 1.8130378252814428E-2);
            RowWriter.setDouble(buffer, 9, 9.545003386165402E-3);
            RowWriter.setDouble(buffer, 10, 1.345756025061327E-2);
            RowWriter.setDouble(buffer, 11, 1.0E-1);
            break;
          }
          case 23: {
            RowWriter.setDouble(buffer, 0, 5.90600964016074E-2);
            RowWriter.setDouble(buffer, 1, 8.379306972077104E-5);
            RowWriter.setDouble(buffer, 2, 5.613625270909074E-1);
            RowWriter.setDouble(buffer, 3, 1.679504206936245E-1);
            RowWriter.setDouble(buffer, 4, 9.893669649705035E-3);
            RowWriter.setDouble(buffer, 5, 4.905175383525191E-2);
            RowWriter.setDouble(buffer, 6, 1.1088902595633058E-2);
            RowWriter.setDouble(buffer, 7, 1.380837268551642E-4);
            RowWriter.setDouble(buffer, 8, 1.3431458503500963E-2);
            RowWriter.setDouble(buffer, 9, 1.1815470902905794E-4);
            RowWriter.setDouble(buffer, 10, 2.7821139724164865E-2);
            RowWriter.setDouble(buffer, 11, 1.0E-1);
            break;
          }
          case 24: {
            RowWriter.setDouble(buffer, 0, 7.738607609942427E-2);
            RowWriter.setDouble(buffer, 1, 1.6344763447704677E-4);
            RowWriter.setDouble(buffer, 2, 6.597926971862053E-1);
            RowWriter.setDouble(buffer, 3, 9.016271571806349E-2);
            RowWriter.setDouble(buffer, 4, 6.0886139893316146E-3);
            RowWriter.setDouble(buffer, 5, 4.705835487828664E-2);
            RowWriter.setDouble(buffer, 6, 5.9573422633752765E-3);
            RowWriter.setDouble(buffer, 7, 9.742847464719464E-5);
            RowWriter.setDouble(buffer, 8, 4.5752079389919115E-3);
            RowWriter.setDouble(buffer, 9, 3.1297432730907344E-3);
            RowWriter.setDouble(buffer, 10, 5.588372544106606E-3);
            RowWriter.setDouble(buffer, 11, 1.0E-1);
            break;
          }
          case 25: {
            RowWriter.setDouble(buffer, 0, 4.702997072887599E-2);
            RowWriter.setDouble(buffer, 1, 3.195623911745793E-4);
            RowWriter.setDouble(buffer, 2, 6.46465125801985E-1);
            RowWriter.setDouble(buffer, 3, 9.696299700948459E-2);
            RowWriter.setDouble(buffer, 4, 2.050577668306215E-2);
            RowWriter.setDouble(buffer, 5, 2.8678893335265833E-2);
            RowWriter.setDouble(buffer, 6, 1.0876709605148355E-2);
            RowWriter.setDouble(buffer, 7, 4.2413694443660887E-4);
            RowWriter.setDouble(buffer, 8, 9.01711782957225E-3);
            RowWriter.setDouble(buffer, 9, 9.760983542150324E-3);
            RowWriter.setDouble(buffer, 10, 2.995872612884429E-2);
            RowWriter.setDouble(buffer, 11, 1.0E-1);
            break;
          }
          case 26: {
            RowWriter.setDouble(buffer, 0, 9.702059722000124E-2);
            RowWriter.setDouble(buffer, 1, 9.232339098778225E-5);
            RowWriter.setDouble(buffer, 2, 5.610198535655985E-1);
            RowWriter.setDouble(buffer, 3, 1.0577924386135443E-1);
            RowWriter.setDouble(buffer, 4, 1.6767911308613125E-2);
            RowWriter.setDouble(buffer, 5, 5.7730035209991704E-2);
            RowWriter.setDouble(buffer, 6, 1.3799805994552073E-2);
            RowWriter.setDouble(buffer, 7, 1.4203536371792767E-4);
            RowWriter.setDouble(buffer, 8, 1.6290568406747506E-2);
            RowWriter.setDouble(buffer, 9, 8.508540115702583E-3);
            RowWriter.setDouble(buffer, 10, 2.2849085562733133E-2);
            RowWriter.setDouble(buffer, 11, 1.0E-1);
            break;
          }
          case 27: {
            RowWriter.setDouble(buffer, 0, 7.889821858358788E-2);
            RowWriter.setDouble(buffer, 1, 6.656450468496459E-5);
            RowWriter.setDouble(buffer, 2, 5.670199415290637E-1);
            RowWriter.setDouble(buffer, 3, 1.368416703167039E-1);
            RowWriter.setDouble(buffer, 4, 7.880506885159365E-3);
            RowWriter.setDouble(buffer, 5, 6.334821395151535E-2);
            RowWriter.setDouble(buffer, 6, 9.768087955670518E-3);
            RowWriter.setDouble(buffer, 7, 1.3255114676824983E-4);
            RowWriter.setDouble(buffer, 8, 1.123885501576554E-2);
            RowWriter.setDouble(buffer, 9, 1.0234726221355369E-4);
            RowWriter.setDouble(buffer, 10, 2.470304284886694E-2);
            RowWriter.setDouble(buffer, 11, 1.0E-1);
            break;
          }
          case 28: {
            RowWriter.setDouble(buffer, 0, 6.4281496315593E-2);
            RowWriter.setDouble(buffer, 1, 9.820111977475404E-5);
            RowWriter.setDouble(buffer, 2, 6.161124073677399E-1);
            RowWriter.setDouble(buffer, 3, 1.0795800893933445E-1);
            RowWriter.setDouble(buffer, 4, 1.2900820041025135E-2);
            RowWriter.setDouble(buffer, 5, 4.928227336240908E-2);
            RowWriter.setDouble(buffer, 6, 1.211903340974289E-2);
            RowWriter.setDouble(buffer, 7, 1.28195214579071E-4);
            RowWriter.setDouble(buffer, 8, 1.2989895696140065E-2);
            RowWriter.setDouble(buffer, 9, 3.3471992264138884E-3);
            RowWriter.setDouble(buffer, 10, 2.078246930724781E-2);
            RowWriter.setDouble(buffer, 11, 1.0E-1);
            break;
          }
          case 29: {
            RowWriter.setDouble(buffer, 0, 9.78910785080748E-2);
            RowWriter.setDouble(buffer, 1, 1.4498230710821938E-4);
            RowWriter.setDouble(buffer, 2, 5.507022758064029E-1);
            RowWriter.setDouble(buffer, 3, 1.4863765882645794E-1);
            RowWriter.setDouble(buffer, 4, 2.1717414737555386E-2);
            RowWriter.setDouble(buffer, 5, 4.5188986241228225E-2);
            RowWriter.setDouble(buffer, 6, 7.1930004755934125E-3);
            RowWriter.setDouble(buffer, 7, 7.907546411199832E-5);
            RowWriter.setDouble(buffer, 8, 5.611682184374881E-3);
            RowWriter.setDouble(buffer, 9, 9.847906296222116E-3);
            RowWriter.setDouble(buffer, 10, 1.298593915287007E-2);
            RowWriter.setDouble(buffer, 11, 1.0E-1);
            break;
          }
          case 30: {
            RowWriter.setDouble(buffer, 0, 1.1555488103703287E-1);
            RowWriter.setDouble(buffer, 1, 8.171793447445369E-5);
            RowWriter.setDouble(buffer, 2, 5.77244343490204E-1);
            RowWriter.setDouble(buffer, 3, 1.1701135854821867E-1);
            RowWriter.setDouble(buffer, 4, 1.7534052985002626E-2);
            RowWriter.setDouble(buffer, 5, 3.927432252573616E-2);
            RowWriter.setDouble(buffer, 6, 7.417213343720788E-3);
            RowWriter.setDouble(buffer, 7, 1.210968013006065E-4);
            RowWriter.setDouble(buffer, 8, 5.478874934908947E-3);
            RowWriter.setDouble(buffer, 9, 6.214568920188124E-4);
            RowWriter.setDouble(buffer, 10, 1.966068150738173E-2);
            RowWriter.setDouble(buffer, 11, 1.0E-1);
            break;
          }
          case 31: {
            RowWriter.setDouble(buffer, 0, 9.995761260224008E-2);
            RowWriter.setDouble(buffer, 1, 5.605087887251812E-5);
            RowWriter.setDouble(buffer, 2, 5.407610361282593E-1);
            RowWriter.setDouble(buffer, 3, 1.4123151302592335E-1);
            RowWriter.setDouble(buffer, 4, 2.25756364813474E-2);
            RowWriter.setDouble(buffer, 5, 5.397984511303336E-2);
            RowWriter.setDouble(buffer, 6, 7.858036811577492E-3);
            RowWriter.setDouble(buffer, 7, 4.7940107442637685E-5);
            RowWriter.setDouble(buffer, 8, 1.0500623825111962E-2);
            RowWriter.setDouble(buffer, 9, 4.578446787511139E-3);
            RowWriter.setDouble(buffer, 10, 1.8453258238680777E-2);
            RowWriter.setDouble(buffer, 11, 1.0E-1);
            break;
          }
          case 32: {
            RowWriter.setDouble(buffer, 0, 8.649634715232958E-2);
            RowWriter.setDouble(buffer, 1, 4.874669909332199E-5);
            RowWriter.setDouble(buffer, 2, 5.279616018089284E-1);
            RowWriter.setDouble(buffer, 3, 1.6092367648723765E-1);
            RowWriter.setDouble(buffer, 4, 3.4508616361134725E-2);
            RowWriter.setDouble(buffer, 5, 4.842122942194494E-2);
            RowWriter.setDouble(buffer, 6, 7.357448978936646E-3);
            RowWriter.setDouble(buffer, 7, 9.713830007278173E-5);
            RowWriter.setDouble(buffer, 8, 9.690546605619672E-3);
            RowWriter.setDouble(buffer, 9, 9.2815439493956E-3);
            RowWriter.setDouble(buffer, 10, 1.5213104235306776E-2);
            RowWriter.setDouble(buffer, 11, 1.0E-1);
            break;
          }
          case 33: {
            RowWriter.setDouble(buffer, 0, 7.535771379332154E-2);
            RowWriter.setDouble(buffer, 1, 1.5646448733902112E-4);
            RowWriter.setDouble(buffer, 2, 6.236292331082468E-1);
            RowWriter.setDouble(buffer, 3, 9.150518234381445E-2);
            RowWriter.setDouble(buffer, 4, 2.2688263539991316E-2);
            RowWriter.setDouble(buffer, 5, 4.820890634722123E-2);
            RowWriter.setDouble(buffer, 6, 1.098935547693966E-2);
            RowWriter.setDouble(buffer, 7, 2.0808136277031248E-4);
            RowWriter.setDouble(buffer, 8, 8.08232943720727E-3);
            RowWriter.setDouble(buffer, 9, 3.413232209389082E-3);
            RowWriter.setDouble(buffer, 10, 1.5761237893758974E-2);
            RowWriter.setDouble(buffer, 11, 1.0E-1);
            break;
          }
          case 34: {
            RowWriter.setDouble(buffer, 0, 8.755063979636094E-2);
            RowWriter.setDouble(buffer, 1, 7.491763631117938E-5);
            RowWriter.setDouble(buffer, 2, 5.552346333637577E-1);
            RowWriter.setDouble(buffer, 3, 1.413483635546877E-1);
            RowWriter.setDouble(buffer, 4, 2.7410502344092074E-2);
            RowWriter.setDouble(buffer, 5, 3.671749738641303E-2);
            RowWriter.setDouble(buffer, 6, 1.3506557263656191E-2);
            RowWriter.setDouble(buffer, 7, 1.463849875874893E-4);
            RowWriter.setDouble(buffer, 8, 1.2093549001585293E-2);
            RowWriter.setDouble(buffer, 9, 3.551247777064694E-3);
            RowWriter.setDouble(buffer, 10, 2.2365706888483685E-2);
            RowWriter.setDouble(buffer, 11, 1.0E-1);
            break;
          }
          case 35: {
            RowWriter.setDouble(buffer, 0, 1.0728627929372754E-1);
            RowWriter.setDouble(buffer, 1, 5.981495088868905E-5);
            RowWriter.setDouble(buffer, 2, 5.191835524510114E-1);
            RowWriter.setDouble(buffer, 3, 1.591946477803328E-1);
            RowWriter.setDouble(buffer, 4, 2.195126385729618E-2);
            RowWriter.setDouble(buffer, 5, 4.412690015539158E-2);
            RowWriter.setDouble(buffer, 6, 9.748365681275564E-3);
            RowWriter.setDouble(buffer, 7, 7.964341892057589E-5);
            RowWriter.setDouble(buffer, 8, 1.4406612963462687E-2);
            RowWriter.setDouble(buffer, 9, 2.73886914585402E-3);
            RowWriter.setDouble(buffer, 10, 2.122405030183918E-2);
            RowWriter.setDouble(buffer, 11, 1.0E-1);
            break;
          }
          case 36: {
            RowWriter.setDouble(buffer, 0, 1.2516585677465622E-1);
            RowWriter.setDouble(buffer, 1, 7.95942238948311E-5);
            RowWriter.setDouble(buffer, 2, 4.5481784344739473E-1);
            RowWriter.setDouble(buffer, 3, 1.8773601297720952E-1);
            RowWriter.setDouble(buffer, 4, 2.1834890903672386E-2);
            RowWriter.setDouble(buffer, 5, 6.033383814105985E-2);
            RowWriter.setDouble(buffer, 6, 1.009652766338408E-2);
            RowWriter.setDouble(buffer, 7, 2.0537835656606466E-4);
            RowWriter.setDouble(buffer, 8, 1.2143533676084896E-2);
            RowWriter.setDouble(buffer, 9, 8.735267584720931E-3);
            RowWriter.setDouble(buffer, 10, 1.885125625135618E-2);
            RowWriter.setDouble(buffer, 11, 1.0E-1);
            break;
          }
          case 37: {
            RowWriter.setDouble(buffer, 0, 1.219778742014772E-1);
            RowWriter.setDouble(buffer, 1, 1.0537654061642388E-4);
            RowWriter.setDouble(buffer, 2, 5.001583118449084E-1);
            RowWriter.setDouble(buffer, 3, 1.7684804246067415E-1);
            RowWriter.setDouble(buffer, 4, 1.9226934000171298E-2);
            RowWriter.setDouble(buffer, 5, 4.0350170304556544E-2);
            RowWriter.setDouble(buffer, 6, 7.863361973282976E-3);
            RowWriter.setDouble(buffer, 7, 9.084065614504023E-5);
            RowWriter.setDouble(buffer, 8, 9.419661880901473E-3);
            RowWriter.setDouble(buffer, 9, 1.0316345014989027E-2);
            RowWriter.setDouble(buffer, 10, 1.3643081122277538E-2);
            RowWriter.setDouble(buffer, 11, 1.0E-1);
            break;
          }
          case 38: {
            RowWriter.setDouble(buffer, 0, 1.1786370453786804E-1);
            RowWriter.setDouble(buffer, 1, 7.635340669780897E-5);
            RowWriter.setDouble(buffer, 2, 4.7357733317578893E-1);
            RowWriter.setDouble(buffer, 3, 1.901704595142589E-1);
            RowWriter.setDouble(buffer, 4, 2.9504569961866983E-2);
            RowWriter.setDouble(buffer, 5, 4.846462102708419E-2);
            RowWriter.setDouble(buffer, 6, 8.609212600392354E-3);
            RowWriter.setDouble(buffer, 7, 8.039592279425405E-5);
            RowWriter.setDouble(buffer, 8, 9.747308174954308E-3);
            RowWriter.setDouble(buffer, 9, 6.615467534273475E-4);
            RowWriter.setDouble(buffer, 10, 2.124449492486632E-2);
            RowWriter.setDouble(buffer, 11, 1.0E-1);
            break;
          }
          case 39: {
            RowWriter.setDouble(buffer, 0, 1.3342881580832042E-1);
            RowWriter.setDouble(buffer, 1, 2.3342758679705818E-4);
            RowWriter.setDouble(buffer, 2, 4.4749378268180134E-1);
            RowWriter.setDouble(buffer, 3, 1.7237364700866808E-1);
            RowWriter.setDouble(buffer, 4, 2.7370351364366278E-2);
            RowWriter.setDouble(buffer, 5, 6.75602705251845E-2);
            RowWriter.setDouble(buffer, 6, 1.06977221949034E-2);
            RowWriter.setDouble(buffer, 7, 1.3589822471326115E-4);
            RowWriter.setDouble(buffer, 8, 1.390970318492492E-2);
            RowWriter.setDouble(buffer, 9, 1.0731105113856568E-2);
            RowWriter.setDouble(buffer, 10, 1.6065276306464146E-2);
            RowWriter.setDouble(buffer, 11, 1.0E-1);
            break;
          }
          case 40: {
            RowWriter.setDouble(buffer, 0, 1.4102890284923275E-1);
            RowWriter.setDouble(buffer, 1, 1.7536350092747444E-4);
            RowWriter.setDouble(buffer, 2, 4.3319354521400444E-1);
            RowWriter.setDouble(buffer, 3, 1.683256089377414E-1);
            RowWriter.setDouble(buffer, 4, 4.1087415502665446E-2);
            RowWriter.setDouble(buffer, 5, 6.569036539852033E-2);
            RowWriter.setDouble(buffer, 6, 9.545855459949506E-3);
            RowWriter.setDouble(buffer, 7, 1.2054729282506903E-4);
            RowWriter.setDouble(buffer, 8, 1.1067453976414175E-2);
            RowWriter.setDouble(buffer, 9, 1.1559050587312852E-2);
            RowWriter.setDouble(buffer, 10, 1.8205891280405884E-2);
            RowWriter.setDouble(buffer, 11, 1.0E-1);
            break;
          }
          case 41: {
            RowWriter.setDouble(buffer, 0, 1.7483865793026215E-1);
            RowWriter.setDouble(buffer, 1, 8.5563698379559E-5);
            RowWriter.setDouble(buffer, 2, 3.831444553349756E-1);
            RowWriter.setDouble(buffer, 3, 2.1904991021115813E-1);
            RowWriter.setDouble(buffer, 4, 3.996956236930754E-2);
            RowWriter.setDouble(buffer, 5, 4.984391738341212E-2);
            RowWriter.setDouble(buffer, 6, 7.4368242655075915E-3);
            RowWriter.setDouble(buffer, 7, 9.650027722849897E-5);
            RowWriter.setDouble(buffer, 8, 9.281587438573867E-3);
            RowWriter.setDouble(buffer, 9, 4.495845682376452E-3);
            RowWriter.setDouble(buffer, 10, 1.1757175408817874E-2);
            RowWriter.setDouble(buffer, 11, 1.0E-1);
            break;
          }
          case 42: {
            RowWriter.setDouble(buffer, 0, 1.537647741586131E-1);
            RowWriter.setDouble(buffer, 1, 2.0147262520581958E-4);
            RowWriter.setDouble(buffer, 2, 3.8612128815763946E-1);
            RowWriter.setDouble(buffer, 3, 2.1152092798918415E-1);
            RowWriter.setDouble(buffer, 4, 4.1768816982756626E-2);
            RowWriter.setDouble(buffer, 5, 6.418034755908598E-2);
            RowWriter.setDouble(buffer, 6, 8.516372588881924E-3);
            RowWriter.setDouble(buffer, 7, 1.1160079568823567E-4);
            RowWriter.setDouble(buffer, 8, 8.823369692307808E-3);
            RowWriter.setDouble(buffer, 9, 1.1478175562966582E-2);
            RowWriter.setDouble(buffer, 10, 1.3512853887670116E-2);
            RowWriter.setDouble(buffer, 11, 1.0E-1);
            break;
          }
          case 43: {
            RowWriter.setDouble(buffer, 0, 1.2549301312892863E-1);
            RowWriter.setDouble(buffer, 1, 4.536751139183936E-4);
            RowWriter.setDouble(buffer, 2, 4.068101512887494E-1);
            RowWriter.setDouble(buffer, 3, 2.2198733570961407E-1);
            RowWriter.setDouble(buffer, 4, 4.412907655096601E-2);
            RowWriter.setDouble(buffer, 5, 5.414742434394106E-2);
            RowWriter.setDouble(buffer, 6, 9.832722507413212E-3);
            RowWriter.setDouble(buffer, 7, 9.969579943305956E-4);
            RowWriter.setDouble(buffer, 8, 1.0074298330670974E-2);
            RowWriter.setDouble(buffer, 9, 1.372229951076579E-2);
            RowWriter.setDouble(buffer, 10, 1.235304552070185E-2);
            RowWriter.setDouble(buffer, 11, 1.0E-1);
            break;
          }
          case 44: {
            RowWriter.setDouble(buffer, 0, 1.7431422738536798E-1);
            RowWriter.setDouble(buffer, 1, 1.1078675137616977E-4);
            RowWriter.setDouble(buffer, 2, 3.3623563278943286E-1);
            RowWriter.setDouble(buffer, 3, 2.536386485357063E-1);
            RowWriter.setDouble(buffer, 4, 4.494652097383541E-2);
            RowWriter.setDouble(buffer, 5, 4.928999882887514E-2);
            RowWriter.setDouble(buffer, 6, 7.5413026118351855E-3);
            RowWriter.setDouble(buffer, 7, 1.0243170233630742E-4);
            RowWriter.setDouble(buffer, 8, 1.0985894307937808E-2);
            RowWriter.setDouble(buffer, 9, 1.0747658702802174E-2);
            RowWriter.setDouble(buffer, 10, 1.208689741049425E-2);
            RowWriter.setDouble(buffer, 11, 1.0E-1);
            break;
          }
          case 45: {
            RowWriter.setDouble(buffer, 0, 1.4148245782204183E-1);
            RowWriter.setDouble(buffer, 1, 1.449204063186164E-4);
            RowWriter.setDouble(buffer, 2, 3.462710965314126E-1);
            RowWriter.setDouble(buffer, 3, 2.5814184247116684E-1);
            RowWriter.setDouble(buffer, 4, 5.709931913731128E-2);
            RowWriter.setDouble(buffer, 5, 5.061905964213899E-2);
            RowWriter.setDouble(buffer, 6, 6.365618624843246E-3);
            RowWriter.setDouble(buffer, 7, 1.0453034889168567E-4);
            RowWriter.setDouble(buffer, 8, 7.93105904014317E-3);
            RowWriter.setDouble(buffer, 9, 1.7862191536850962E-2);
            RowWriter.setDouble(buffer, 10, 1.3977904438880247E-2);
            RowWriter.setDouble(buffer, 11, 1.0E-1);
            break;
          }
          case 46: {
            RowWriter.setDouble(buffer, 0, 1.7224501202616155E-1);
            RowWriter.setDouble(buffer, 1, 8.307284795778539E-5);
            RowWriter.setDouble(buffer, 2, 3.3155079602162824E-1);
            RowWriter.setDouble(buffer, 3, 2.3319565626087999E-1);
            RowWriter.setDouble(buffer, 4, 5.4776951772912474E-2);
            RowWriter.setDouble(buffer, 5, 6.168398170961105E-2);
            RowWriter.setDouble(buffer, 6, 8.180834584165419E-3);
            RowWriter.setDouble(buffer, 7, 1.0391792542413901E-4);
            RowWriter.setDouble(buffer, 8, 1.0177972899711707E-2);
            RowWriter.setDouble(buffer, 9, 1.12083992141507E-2);
            RowWriter.setDouble(buffer, 10, 1.6793404737396756E-2);
            RowWriter.setDouble(buffer, 11, 1.0E-1);
            break;
          }
          case 47: {
            RowWriter.setDouble(buffer, 0, 1.710658142563763E-1);
            RowWriter.setDouble(buffer, 1, 9.230557205670293E-5);
            RowWriter.setDouble(buffer, 2, 3.298869880789252E-1);
            RowWriter.setDouble(buffer, 3, 2.431516980094784E-1);
            RowWriter.setDouble(buffer, 4, 5.796490315747005E-2);
            RowWriter.setDouble(buffer, 5, 6.428062660346714E-2);
            RowWriter.setDouble(buffer, 6, 5.142244650137433E-3);
            RowWriter.setDouble(buffer, 7, 5.6580155669915195E-5);
            RowWriter.setDouble(buffer, 8, 6.740228749327176E-3);
            RowWriter.setDouble(buffer, 9, 1.4221770952363851E-2);
            RowWriter.setDouble(buffer, 10, 7.396839814728034E-3);
            RowWriter.setDouble(buffer, 11, 1.0E-1);
            break;
          }
          case 48: {
            RowWriter.setDouble(buffer, 0, 1.8306018800846735E-1);
            RowWriter.setDouble(buffer, 1, 3.2591741031214743E-5);
            RowWriter.setDouble(buffer, 2, 3.075493194426435E-1);
            RowWriter.setDouble(buffer, 3, 2.6340899880540264E-1);
            RowWriter.setDouble(buffer, 4, 4.61315495528331E-2);
            RowWriter.setDouble(buffer, 5, 6.429825277066516E-2);
            RowWriter.setDouble(buffer, 6, 4.7484611417911785E-3);
            RowWriter.setDouble(buffer, 7, 3.331919844846222E-5);
            RowWriter.setDouble(buffer, 8, 9.06210466089872E-3);
            RowWriter.setDouble(buffer, 9, 1.432037551152546E-2);
            RowWriter.setDouble(buffer, 10, 7.354839166293384E-3);
            RowWriter.setDouble(buffer, 11, 1.0E-1);
            break;
          }
          case 49: {
            RowWriter.setDouble(buffer, 0, 1.6561495545247637E-1);
            RowWriter.setDouble(buffer, 1, 5.384721356934329E-5);
            RowWriter.setDouble(buffer, 2, 3.02017393047608E-1);
            RowWriter.setDouble(buffer, 3, 2.7729211739188786E-1);
            RowWriter.setDouble(buffer, 4, 5.286289774564187E-2);
            RowWriter.setDouble(buffer, 5, 6.0536765708874785E-2);
            RowWriter.setDouble(buffer, 6, 5.125784740199484E-3);
            RowWriter.setDouble(buffer, 7, 6.652067429823077E-5);
            RowWriter.setDouble(buffer, 8, 8.191673379217963E-3);
            RowWriter.setDouble(buffer, 9, 1.910433101182798E-2);
            RowWriter.setDouble(buffer, 10, 9.133713634398027E-3);
            RowWriter.setDouble(buffer, 11, 1.0E-1);
            break;
          }
          case 50: {
            // Same balance here: 0.1748 + 0.0001 + 0.2448 + 0.2983 + 0.0656 + 0.0656 + 0.0063 +
            // 0.0001 + 0.0090 + 0.0236 + 0.0120 ≈ 0.900.
            RowWriter.setDouble(buffer, 0, 1.7475723286052314E-1);
            RowWriter.setDouble(buffer, 1, 6.515451766116147E-5);
            RowWriter.setDouble(buffer, 2, 2.4481206974374883E-1);
            RowWriter.setDouble(buffer, 3, 2.983083645230704E-1);
            RowWriter.setDouble(buffer, 4, 6.555171109882266E-2);
            RowWriter.setDouble(buffer, 5, 6.557119469312762E-2);
            RowWriter.setDouble(buffer, 6, 6.252655852155323E-3);
            RowWriter.setDouble(buffer, 7, 8.45973770985992E-5);
            RowWriter.setDouble(buffer, 8, 8.961680430679894E-3);
            RowWriter.setDouble(buffer, 9, 2.363948644396109E-2);
            RowWriter.setDouble(buffer, 10, 1.1995852459150738E-2);
            RowWriter.setDouble(buffer, 11, 1.0E-1);
            break;
          }
          case 51: {
            RowWriter.setDouble(buffer, 0, 1.9253029284223708E-1);
            RowWriter.setDouble(buffer, 1, 6.35957879037496E-5);
            RowWriter.setDouble(buffer, 2, 2.542972300069414E-1);
            RowWriter.setDouble(buffer, 3, 2.765461947037198E-1);
            RowWriter.setDouble(buffer, 4, 7.686281406338993E-2);
            RowWriter.setDouble(buffer, 5, 6.642019122657057E-2);
            RowWriter.setDouble(buffer, 6, 4.080470062016707E-3);
            RowWriter.setDouble(buffer, 7, 3.3301705357004127E-5);
            RowWriter.setDouble(buffer, 8, 6.161055108964948E-3);
            RowWriter.setDouble(buffer, 9, 1.573139879008199E-2);
            RowWriter.setDouble(buffer, 10, 7.273455702816748E-3);
            RowWriter.setDouble(buffer, 11, 1.0E-1);
            break;
          }
          case 52: {
            RowWriter.setDouble(buffer, 0, 1.899083106945991E-1);
            RowWriter.setDouble(buffer, 1, 9.359947408190504E-5);
            RowWriter.setDouble(buffer, 2, 2.2731600554734158E-1);
            RowWriter.setDouble(buffer, 3, 3.0294131056514517E-1);
            RowWriter.setDouble(buffer, 4, 7.021751081054978E-2);
            RowWriter.setDouble(buffer, 5, 7.362822072715865E-2);
            RowWriter.setDouble(buffer, 6, 4.896804446787574E-3);
            RowWriter.setDouble(buffer, 7, 4.912498930874098E-5);
            RowWriter.setDouble(buffer, 8, 6.199265376969974E-3);
            RowWriter.setDouble(buffer, 9, 1.6604555934711412E-2);
            RowWriter.setDouble(buffer, 10, 8.145291433346146E-3);
            RowWriter.setDouble(buffer, 11, 1.0E-1);
            break;
          }
          case 53: {
            RowWriter.setDouble(buffer, 0, 1.9745125602567457E-1);
            RowWriter.setDouble(buffer, 1, 7.097984184870006E-5);
            RowWriter.setDouble(buffer, 2, 2.143611720218943E-1);
            RowWriter.setDouble(buffer, 3, 2.9597485072726476E-1);
            RowWriter.setDouble(buffer, 4, 8.06234947604076E-2);
            RowWriter.setDouble(buffer, 5, 7.298766213619438E-2);
            RowWriter.setDouble(buffer, 6, 4.893300505691787E-3);
            RowWriter.setDouble(buffer, 7, 4.411230081867287E-5);
            RowWriter.setDouble(buffer, 8, 6.7310237537186865E-3);
            RowWriter.setDouble(buffer, 9, 1.9792108619899888E-2);
            RowWriter.setDouble(buffer, 10, 7.070039306586345E-3);
            RowWriter.setDouble(buffer, 11, 1.0E-1);
            break;
          }
          case 54: {
            RowWriter.setDouble(buffer, 0, 1.987672696847786E-1);
            RowWriter.setDouble(buffer, 1, 5.002983340151538E-5);
            RowWriter.setDouble(buffer, 2, 2.115412441487897E-1);
            RowWriter.setDouble(buffer, 3, 2.838524594184227E-1);
            RowWriter.setDouble(buffer, 4, 9.391878735652213E-2);
            RowWriter.setDouble(buffer, 5, 6.1389752202356186E-2);
            RowWriter.setDouble(buffer, 6, 5.594642944638441E-3);
            RowWriter.setDouble(buffer, 7, 4.761834028452446E-5);
            RowWriter.setDouble(buffer, 8, 6.624241164684414E-3);
            RowWriter.setDouble(buffer, 9, 2.8676084632056377E-2);
            RowWriter.setDouble(buffer, 10, 9.537870274065354E-3);
            RowWriter.setDouble(buffer, 11, 1.0E-1);
            break;
          }
          case 55: {
            RowWriter.setDouble(buffer, 0, 1.85805232169317E-1);
            RowWriter.setDouble(buffer, 1, 5.830551095046764E-5);
            RowWriter.setDouble(buffer, 2, 1.690747921891963E-1);
            RowWriter.setDouble(buffer, 3, 3.249243663421305E-1);
            RowWriter.setDouble(buffer, 4, 9.094276801194334E-2);
            RowWriter.setDouble(buffer, 5, 8.313362997960608E-2);
            RowWriter.setDouble(buffer, 6, 3.962685328694276E-3);
            RowWriter.setDouble(buffer, 7, 3.851418323697619E-5);
            RowWriter.setDouble(buffer, 8, 6.9350153416078445E-3);
            RowWriter.setDouble(buffer, 9, 2.8762233240066375E-2);
            RowWriter.setDouble(buffer, 10, 6.3624577032500495E-3);
            RowWriter.setDouble(buffer, 11, 1.0E-1);
            break;
          }
          case 56: {
            RowWriter.setDouble(buffer, 0, 2.0030769650418004E-1);
            RowWriter.setDouble(buffer, 1, 3.649292526283203E-5);
            RowWriter.setDouble(buffer, 2, 1.8395933060083347E-1);
            RowWriter.setDouble(buffer, 3, 3.270714736818935E-1);
            RowWriter.setDouble(buffer, 4, 8.424193337530621E-2);
            RowWriter.setDouble(buffer, 5, 6.87768138547836E-2);
            RowWriter.setDouble(buffer, 6, 3.6639081222486977E-3);
            RowWriter.setDouble(buffer, 7, 2.3799064570223626E-5);
            RowWriter.setDouble(buffer, 8, 5.603619571278218E-3);
            RowWriter.setDouble(buffer, 9, 2.1159870294729557E-2);
            RowWriter.setDouble(buffer, 10, 5.1550620049131924E-3);
            RowWriter.setDouble(buffer, 11, 1.0E-1);
            break;
          }
          case 57: {
            RowWriter.setDouble(buffer, 0, 1.9336366069105698E-1);
            RowWriter.setDouble(buffer, 1, 7.571313511708976E-5);
            RowWriter.setDouble(buffer, 2, 1.3508083511562902E-1);
            RowWriter.setDouble(buffer, 3, 3.4719117905212754E-1);
            RowWriter.setDouble(buffer, 4, 8.974437129749169E-2);
            RowWriter.setDouble(buffer, 5, 8.123986064010108E-2);
            RowWriter.setDouble(buffer, 6, 4.292227431440901E-3);
            RowWriter.setDouble(buffer, 7, 3.8839911437079095E-5);
            RowWriter.setDouble(buffer, 8, 5.878840011641642E-3);
            RowWriter.setDouble(buffer, 9, 3.738299600494694E-2);
            RowWriter.setDouble(buffer, 10, 5.711476709009901E-3);
            RowWriter.setDouble(buffer, 11, 1.0E-1);
            break;
          }
          case 58: {
            RowWriter.setDouble(buffer, 0, 1.8261804476208968E-1);
            RowWriter.setDouble(buffer, 1, 2.4226125652790447E-5);
            RowWriter.setDouble(buffer, 2, 1.14993895283721E-1);
            RowWriter.setDouble(buffer, 3, 3.708677876232463E-1);
            RowWriter.setDouble(buffer, 4, 9.777000305615968E-2);
            RowWriter.setDouble(buffer, 5, 8.43609102885492E-2);
            RowWriter.setDouble(buffer, 6, 3.507497127144415E-3);
            RowWriter.setDouble(buffer, 7, 2.593658508364331E-5);
            RowWriter.setDouble(buffer, 8, 6.212771487542513E-3);
            RowWriter.setDouble(buffer, 9, 3.464762599406392E-2);
            RowWriter.setDouble(buffer, 10, 4.971301666746833E-3);
            RowWriter.setDouble(buffer, 11, 1.0E-1);
            break;
          }
          case 59: {
            RowWriter.setDouble(buffer, 0, 1.7197258054476405E-1);
            RowWriter.setDouble(buffer, 1, 5.223151197058448E-5);
            RowWriter.setDouble(buffer, 2, 9.809407100256798E-2);
            RowWriter.setDouble(buffer, 3, 3.6652160687891944E-1);
            RowWriter.setDouble(buffer, 4, 1.078719168956217E-1);
            RowWriter.setDouble(buffer, 5, 1.0010093126580452E-1);
            RowWriter.setDouble(buffer, 6, 4.148423715581773E-3);
            RowWriter.setDouble(buffer, 7, 3.189181548920946E-5);
            RowWriter.setDouble(buffer, 8, 6.3388336383011735E-3);
            RowWriter.setDouble(buffer, 9, 3.996729192416629E-2);
            RowWriter.setDouble(buffer, 10, 4.900220806813476E-3);
            RowWriter.setDouble(buffer, 11, 1.0E-1);
            break;
          }
          case 60: {
            RowWriter.setDouble(buffer, 0, 1.7726583333135848E-1);
            RowWriter.setDouble(buffer, 1, 3.603613158945585E-5);
            RowWriter.setDouble(buffer, 2, 1.0747589920454112E-1);
            RowWriter.setDouble(buffer, 3, 3.644635749693215E-1);
            RowWriter.setDouble(buffer, 4, 1.022887603915925E-1);
            RowWriter.setDouble(buffer, 5, 9.563112967427918E-2);
            RowWriter.setDouble(buffer, 6, 3.253874007392859E-3);
            RowWriter.setDouble(buffer, 7, 2.2934425403055993E-5);
            RowWriter.setDouble(buffer, 8, 5.37062018666018E-3);
            RowWriter.setDouble(buffer, 9, 4.05117936164843E-2);
            RowWriter.setDouble(buffer, 10, 3.6795440613774984E-3);
            RowWriter.setDouble(buffer, 11, 1.0E-1);
            break;
          }
          case 61: {
            RowWriter.setDouble(buffer, 0, 1.7253204579214654E-1);
            RowWriter.setDouble(buffer, 1, 3.0173414399592838E-5);
            RowWriter.setDouble(buffer, 2, 9.176121613400282E-2);
            RowWriter.setDouble(buffer, 3, 3.7434697705700315E-1);
            RowWriter.setDouble(buffer, 4, 1.1197052147130555E-1);
            RowWriter.setDouble(buffer, 5, 9.798554608261999E-2);
            RowWriter.setDouble(buffer, 6, 2.754324285935519E-3);
            RowWriter.setDouble(buffer, 7, 1.735885826322356E-5);
            RowWriter.setDouble(buffer, 8, 4.751924424263E-3);
            RowWriter.setDouble(buffer, 9, 3.996530831079542E-2);
            RowWriter.setDouble(buffer, 10, 3.8846041692653516E-3);
            RowWriter.setDouble(buffer, 11, 1.0E-1);
            break;
          }
          case 62: {
            RowWriter.setDouble(buffer, 0, 1.7217334983950322E-1);
            RowWriter.setDouble(buffer, 1, 6.261189750682738E-5);
            RowWriter.setDouble(buffer, 2, 8.752137648885532E-2);
            RowWriter.setDouble(buffer, 3, 3.644673615278472E-1);
            RowWriter.setDouble(buffer, 4, 1.0442960123881946E-1);
            RowWriter.setDouble(buffer, 5, 1.147468739700784E-1);
            RowWriter.setDouble(buffer, 6, 2.7655905303759915E-3);
            RowWriter.setDouble(buffer, 7, 2.1642459205615807E-5);
            RowWriter.setDouble(buffer, 8, 4.968027309470137E-3);
            RowWriter.setDouble(buffer, 9, 4.574561176905155E-2);
            RowWriter.setDouble(buffer, 10, 3.0979529692863393E-3);
            RowWriter.setDouble(buffer, 11, 1.0E-1);
            break;
          }
          case 63: {
            RowWriter.setDouble(buffer, 0, 1.6824936954764616E-1);
            RowWriter.setDouble(buffer, 1, 5.746077733831818E-5);
            RowWriter.setDouble(buffer, 2, 7.772518175187389E-2);
            RowWriter.setDouble(buffer, 3, 3.7785416166802177E-1);
            RowWriter.setDouble(buffer, 4, 1.018981866600245E-1);
            RowWriter.setDouble(buffer, 5, 1.179024701066907E-1);
            RowWriter.setDouble(buffer, 6, 2.8793210242357876E-3);
            RowWriter.setDouble(buffer, 7, 2.4907759240567637E-5);
            RowWriter.setDouble(buffer, 8, 4.4205345658253885E-3);
            RowWriter.setDouble(buffer, 9, 4.584382165836104E-2);
            RowWriter.setDouble(buffer, 10, 3.1445844807416966E-3);
            RowWriter.setDouble(buffer, 11, 1.0E-1);
            break;
          }
          case 64: {
            RowWriter.setDouble(buffer, 0, 1.6042341037911534E-1);
            RowWriter.setDouble(buffer, 1, 3.52078802143869E-5);
            RowWriter.setDouble(buffer, 2, 7.780323470423847E-2);
            RowWriter.setDouble(buffer, 3, 3.6883260025885234E-1);
            RowWriter.setDouble(buffer, 4, 1.2029448338740076E-1);
            RowWriter.setDouble(buffer, 5, 1.1154253029909995E-1);
            RowWriter.setDouble(buffer, 6, 3.3248366216838783E-3);
            RowWriter.setDouble(buffer, 7, 2.9566564516643793E-5);
            RowWriter.setDouble(buffer, 8, 5.5054187794460864E-3);
            RowWriter.setDouble(buffer, 9, 4.787681404879455E-2);
            RowWriter.setDouble(buffer, 10, 4.331897076637609E-3);
            RowWriter.setDouble(buffer, 11, 1.0E-1);
            break;
          }
          case 65: {
            RowWriter.setDouble(buffer, 0, 1.458077221501761E-1);
            RowWriter.setDouble(buffer, 1, 4.798218374722987E-5);
            RowWriter.setDouble(buffer, 2, 5.914915959507685E-2);
            RowWriter.setDouble(buffer, 3, 3.807523346228653E-1);
            RowWriter.setDouble(buffer, 4, 1.1792671167361644E-1);
            RowWriter.setDouble(buffer, 5, 1.3155312240618383E-1);
            RowWriter.setDouble(buffer, 6, 3.090681194361715E-3);
            RowWriter.setDouble(buffer, 7, 2.0300337521830755E-5);
            RowWriter.setDouble(buffer, 8, 5.0394190860968595E-3);
            RowWriter.setDouble(buffer, 9, 5.305564308174826E-2);
            RowWriter.setDouble(buffer, 10, 3.556923668605473E-3);
            RowWriter.setDouble(buffer, 11, 1.0E-1);
            break;
          }
          case 66: {
            RowWriter.setDouble(buffer, 0, 1.4312773880146365E-1);
            RowWriter.setDouble(buffer, 1, 6.388634954755136E-5);
            RowWriter.setDouble(buffer, 2, 5.3598143269859184E-2);
            RowWriter.setDouble(buffer, 3, 3.9007060366601376E-1);
            RowWriter.setDouble(buffer, 4, 1.1605230331393576E-1);
            RowWriter.setDouble(buffer, 5, 1.3564996363029044E-1);
            RowWriter.setDouble(buffer, 6, 3.160139345697013E-3);
            RowWriter.setDouble(buffer, 7, 2.685938278515169E-5);
            RowWriter.setDouble(buffer, 8, 5.189305927054392E-3);
            RowWriter.setDouble(buffer, 9, 4.936040598919028E-2);
            RowWriter.setDouble(buffer, 10, 3.700650324163003E-3);
            RowWriter.setDouble(buffer, 11, 1.0E-1);
            break;
          }
          case 67: {
            RowWriter.setDouble(buffer, 0, 1.4337471204051866E-1);
            RowWriter.setDouble(buffer, 1, 6.198858597576897E-5);
            RowWriter.setDouble(buffer, 2, 3.610806903642366E-2);
            RowWriter.setDouble(buffer, 3, 3.9487559836315755E-1);
            RowWriter.setDouble(buffer, 4, 1.1353947822279432E-1);
            RowWriter.setDouble(buffer, 5, 1.4245141453556526E-1);
            RowWriter.setDouble(buffer, 6, 3.655064290720776E-3);
            RowWriter.setDouble(buffer, 7, 2.9280754228595128E-5);
            RowWriter.setDouble(buffer, 8, 5.644060519683693E-3);
            RowWriter.setDouble(buffer, 9, 5.576809328171235E-2);
            RowWriter.setDouble(buffer, 10, 4.49224036921911E-3);
            RowWriter.setDouble(buffer, 11, 1.0E-1);
            break;
          }
          case 68: {
            RowWriter.setDouble(buffer, 0, 1.2706756398300026E-1);
            RowWriter.setDouble(buffer, 1, 7.730202557968018E-5);
            RowWriter.setDouble(buffer, 2, 4.494273637073701E-2);
            RowWriter.setDouble(buffer, 3, 3.8860023696413903E-1);
            RowWriter.setDouble(buffer, 4, 1.0266849587298854E-1);
            RowWriter.setDouble(buffer, 5, 1.61612915277078E-1);
            RowWriter.setDouble(buffer, 6, 2.816345969574088E-3);
            RowWriter.setDouble(buffer, 7, 2.3570239896711785E-5);
            RowWriter.setDouble(buffer, 8, 4.990163190899856E-3);
            RowWriter.setDouble(buffer, 9, 6.419955736369506E-2);
            RowWriter.setDouble(buffer, 10, 3.0011127424120357E-3);
            RowWriter.setDouble(buffer, 11, 1.0E-1);
            break;
          }
          case 69: {
            RowWriter.setDouble(buffer, 0, 1.1379972958983973E-1);
            RowWriter.setDouble(buffer, 1, 7.463910924338852E-5);
            RowWriter.setDouble(buffer, 2, 3.8765106294700535E-2);
            RowWriter.setDouble(buffer, 3, 3.9487864262975425E-1);
            RowWriter.setDouble(buffer, 4, 1.10187215063196E-1);
            RowWriter.setDouble(buffer, 5, 1.6859336963799867E-1);
            RowWriter.setDouble(buffer, 6, 3.0042791366641916E-3);
            RowWriter.setDouble(buffer, 7, 2.4957310131692532E-5);
            RowWriter.setDouble(buffer, 8, 5.020219963966267E-3);
            RowWriter.setDouble(buffer, 9, 6.2441374592678296E-2);
            RowWriter.setDouble(buffer, 10, 3.210466671826822E-3);
            RowWriter.setDouble(buffer, 11, 1.0E-1);
            break;
          }
          case 70: {
            RowWriter.setDouble(buffer, 0, 9.943184676772286E-2);
            RowWriter.setDouble(buffer, 1, 7.583954827528534E-5);
            RowWriter.setDouble(buffer, 2, 3.61577549811167E-2);
            RowWriter.setDouble(buffer, 3, 3.947608113118039E-1);
            RowWriter.setDouble(buffer, 4, 1.1152195977502402E-1);
            RowWriter.setDouble(buffer, 5, 1.8590501591073205E-1);
            RowWriter.setDouble(buffer, 6, 2.977315932177888E-3);
            RowWriter.setDouble(buffer, 7, 2.8186007497797726E-5);
            RowWriter.setDouble(buffer, 8, 4.723540953590577E-3);
            RowWriter.setDouble(buffer, 9, 6.2399859283938645E-2);
            RowWriter.setDouble(buffer, 10, 2.0178695281202396E-3);
            RowWriter.setDouble(buffer, 11, 1.0E-1);
            break;
          }
          case 71: {
            RowWriter.setDouble(buffer, 0, 1.0500895205208771E-1);
            RowWriter.setDouble(buffer, 1, 5.0294113766564376E-5);
            RowWriter.setDouble(buffer, 2, 2.3198973442480127E-2);
            RowWriter.setDouble(buffer, 3, 3.9224299889928227E-1);
            RowWriter.setDouble(buffer, 4, 1.1553556048238722E-1);
            RowWriter.setDouble(buffer, 5, 1.9313418870138482E-1);
            RowWriter.setDouble(buffer, 6, 2.295625730462252E-3);
            RowWriter.setDouble(buffer, 7, 1.455030243232252E-5);
            RowWriter.setDouble(buffer, 8, 4.314339121736454E-3);
            RowWriter.setDouble(buffer, 9, 6.1871400663267594E-2);
            RowWriter.setDouble(buffer, 10, 2.3331164907126572E-3);
            RowWriter.setDouble(buffer, 11, 1.0E-1);
            break;
          }
          case 72: {
            RowWriter.setDouble(buffer, 0, 9.352374429229418E-2);
            RowWriter.setDouble(buffer, 1, 3.277483030726187E-5);
            RowWriter.setDouble(buffer, 2, 2.5837856561446104E-2);
            RowWriter.setDouble(buffer, 3, 3.943690029231289E-1);
            RowWriter.setDouble(buffer, 4, 1.0969529984255612E-1);
            RowWriter.setDouble(buffer, 5, 1.9467370484404956E-1);
            RowWriter.setDouble(buffer, 6, 2.2352017784936936E-3);
            RowWriter.setDouble(buffer, 7, 1.705510212270851E-5);
            RowWriter.setDouble(buffer, 8, 4.483096267777311E-3);
            RowWriter.setDouble(buffer, 9, 7.229826444760146E-2);
            RowWriter.setDouble(buffer, 10, 2.8339991102229686E-3);
            RowWriter.setDouble(buffer, 11, 1.0E-1);
            break;
          }
          case 73: {
            RowWriter.setDouble(buffer, 0, 9.262870157783706E-2);
            RowWriter.setDouble(buffer, 1, 8.025857130993495E-5);
            RowWriter.setDouble(buffer, 2, 1.8912841541810603E-2);
            RowWriter.setDouble(buffer, 3, 3.699657402576943E-1);
            RowWriter.setDouble(buffer, 4, 1.1580035276083805E-1);
            RowWriter.setDouble(buffer, 5, 2.1795256080736913E-1);
            RowWriter.setDouble(buffer, 6, 2.828701647375519E-3);
            RowWriter.setDouble(buffer, 7, 2.396264848836932E-5);
            RowWriter.setDouble(buffer, 8, 5.274644419226379E-3);
            RowWriter.setDouble(buffer, 9, 7.410830907235857E-2);
            RowWriter.setDouble(buffer, 10, 2.4239266956916634E-3);
            RowWriter.setDouble(buffer, 11, 1.0E-1);
            break;
          }
          case 74: {
            RowWriter.setDouble(buffer, 0, 6.99445951478673E-2);
            RowWriter.setDouble(buffer, 1, 1.3935828248521967E-4);
            RowWriter.setDouble(buffer, 2, 1.3048424896579367E-2);
            RowWriter.setDouble(buffer, 3, 3.871928664896293E-1);
            RowWriter.setDouble(buffer, 4, 1.0565561945671331E-1);
            RowWriter.setDouble(buffer, 5, 2.237878050785456E-1);
            RowWriter.setDouble(buffer, 6, 3.4893228789760478E-3);
            RowWriter.setDouble(buffer, 7, 3.8896123876181246E-5);
            RowWriter.setDouble(buffer, 8, 5.525203046000635E-3);
            RowWriter.setDouble(buffer, 9, 8.884496930565931E-2);
            RowWriter.setDouble(buffer, 10, 2.332939293667619E-3);
            RowWriter.setDouble(buffer, 11, 1.0E-1);
            break;
          }
          case 75: {
            RowWriter.setDouble(buffer, 0, 7.65039505595404E-2);
            RowWriter.setDouble(buffer, 1, 8.468898398221189E-5);
            RowWriter.setDouble(buffer, 2, 1.4021244477033875E-2);
            RowWriter.setDouble(buffer, 3, 3.6927417286515096E-1);
            RowWriter.setDouble(buffer, 4, 1.031965043064E-1);
            RowWriter.setDouble(buffer, 5, 2.445758801236182E-1);
            RowWriter.setDouble(buffer, 6, 2.973743274472821E-3);
            RowWriter.setDouble(buffer, 7, 2.4113566965894176E-5);
            RowWriter.setDouble(buffer, 8, 4.965846967188473E-3);
            RowWriter.setDouble(buffer, 9, 8.121388609080718E-2);
            RowWriter.setDouble(buffer, 10, 3.1659687848400054E-3);
            RowWriter.setDouble(buffer, 11, 1.0E-1);
            break;
          }
          case 76: {
            RowWriter.setDouble(buffer, 0, 6.2334697463044125E-2);
            RowWriter.setDouble(buffer, 1, 9.227064138099581E-5);
            RowWriter.setDouble(buffer, 2, 1.2097440501661389E-2);
            RowWriter.setDouble(buffer, 3, 3.6827217301862275E-1);
            RowWriter.setDouble(buffer, 4, 1.092698795957079E-1);
            RowWriter.setDouble(buffer, 5, 2.52192245227322E-1);
            RowWriter.setDouble(buffer, 6, 2.636135621756096E-3);
            RowWriter.setDouble(buffer, 7, 3.110096596361638E-5);
            RowWriter.setDouble(buffer, 8, 4.4271946064985655E-3);
            RowWriter.setDouble(buffer, 9, 8.683379194436738E-2);
            RowWriter.setDouble(buffer, 10, 1.8130704136745167E-3);
            RowWriter.setDouble(buffer, 11, 1.0E-1);
            break;
          }
          case 77: {
            RowWriter.setDouble(buffer, 0, 5.403925368892781E-2);
            RowWriter.setDouble(buffer, 1, 8.280699158177102E-5);
            RowWriter.setDouble(buffer, 2, 1.131408373080832E-2);
            RowWriter.setDouble(buffer, 3, 3.4856775092292214E-1);
            RowWriter.setDouble(buffer, 4, 1.1011059648554947E-1);
            RowWriter.setDouble(buffer, 5, 2.797474009633221E-1);
            RowWriter.setDouble(buffer, 6, 3.445407102613859E-3);
            RowWriter.setDouble(buffer, 7, 2.5784399777091906E-5);
            RowWriter.setDouble(buffer, 8, 5.51382768449321E-3);
            RowWriter.setDouble(buffer, 9, 8.387755783295552E-2);
            RowWriter.setDouble(buffer, 10, 3.275530197048824E-3);
            RowWriter.setDouble(buffer, 11, 1.0E-1);
            break;
          }
          case 78: {
            RowWriter.setDouble(buffer, 0, 5.383949133420682E-2);
            RowWriter.setDouble(buffer, 1, 7.868707074747256E-5);
            RowWriter.setDouble(buffer, 2, 1.1003700979452089E-2);
            RowWriter.setDouble(buffer, 3, 3.5122294814670146E-1);
            RowWriter.setDouble(buffer, 4, 1.05775717735957E-1);
            RowWriter.setDouble(buffer, 5, 2.8621930042931126E-1);
            RowWriter.setDouble(buffer, 6, 2.323679794428706E-3);
            RowWriter.setDouble(buffer, 7, 2.525270147064753E-5);
            RowWriter.setDouble(buffer, 8, 3.826387305110094E-3);
            RowWriter.setDouble(buffer, 9, 8.431998979161741E-2);
            RowWriter.setDouble(buffer, 10, 1.3648447109972258E-3);
            RowWriter.setDouble(buffer, 11, 1.0E-1);
            break;
          }
          case 79: {
            RowWriter.setDouble(buffer, 0, 4.29694620116457E-2);
            RowWriter.setDouble(buffer, 1, 9.697473950451044E-5);
            RowWriter.setDouble(buffer, 2, 3.137012506994124E-3);
            RowWriter.setDouble(buffer, 3, 3.4223496366223094E-1);
            RowWriter.setDouble(buffer, 4, 1.0484878846185995E-1);
            RowWriter.setDouble(buffer, 5, 3.2011960648829524E-1);
            RowWriter.setDouble(buffer, 6, 2.973549077069484E-3);
            RowWriter.setDouble(buffer, 7, 2.6098064260611955E-5);
            RowWriter.setDouble(buffer, 8, 4.7841258218699655E-3);
            RowWriter.setDouble(buffer, 9, 7.661570877805968E-2);
            RowWriter.setDouble(buffer, 10, 2.1937103882096838E-3);
            RowWriter.setDouble(buffer, 11, 1.0E-1);
            break;
          }
          case 80: {
            RowWriter.setDouble(buffer, 0, 3.671446697382837E-2);
            RowWriter.setDouble(buffer, 1, 1.4045043029710982E-4);
            RowWriter.setDouble(buffer, 2, 5.283048355449774E-3);
            RowWriter.setDouble(buffer, 3, 3.384341592614177E-1);
            RowWriter.setDouble(buffer, 4, 8.304336892417227E-2);
            RowWriter.setDouble(buffer, 5, 3.337555970613452E-1);
            RowWriter.setDouble(buffer, 6, 3.1347670935554413E-3);
            RowWriter.setDouble(buffer, 7, 3.234472651576169E-5);
            RowWriter.setDouble(buffer, 8, 4.456617075668313E-3);
            RowWriter.setDouble(buffer, 9, 9.317104283101318E-2);
            RowWriter.setDouble(buffer, 10, 1.8341372667367026E-3);
            RowWriter.setDouble(buffer, 11, 1.0E-1);
            break;
          }
          case 81: {
            RowWriter.setDouble(buffer, 0, 2.9910901114676293E-2);
            RowWriter.setDouble(buffer, 1, 1.6431970245544102E-4);
            RowWriter.setDouble(buffer, 2, 2.9463523867631005E-3);
            RowWriter.setDouble(buffer, 3, 3.1450014735248416E-1);
            RowWriter.setDouble(buffer, 4, 8.899476342782858E-2);
            RowWriter.setDouble(buffer, 5, 3.627397685630873E-1);
            RowWriter.setDouble(buffer, 6, 3.8103026445112853E-3);
            RowWriter.setDouble(buffer, 7, 3.882332430985714E-5);
            RowWriter.setDouble(buffer, 8, 5.621341147656488E-3);
            RowWriter.setDouble(buffer, 9, 8.901442443468893E-2);
            RowWriter.setDouble(buffer, 10, 2.258855901538961E-3);
            RowWriter.setDouble(buffer, 11, 1.0E-1);
            break;
          }
          case 82: {
            RowWriter.setDouble(buffer, 0, 3.3127515813925056E-2);
            RowWriter.setDouble(buffer, 1, 1.2762506539091848E-4);
            RowWriter.setDouble(buffer, 2, 7.7229028147227175E-3);
            RowWriter.setDouble(buffer, 3, 3.2430971149356214E-1);
            RowWriter.setDouble(buffer, 4, 8.350424272645564E-2);
            RowWriter.setDouble(buffer, 5, 3.513574108600537E-1);
            RowWriter.setDouble(buffer, 6, 3.1360465363987223E-3);
            RowWriter.setDouble(buffer, 7, 3.1745534506949215E-5);
            RowWriter.setDouble(buffer, 8, 4.886255031595791E-3);
            RowWriter.setDouble(buffer, 9, 8.9849288151469E-2);
            RowWriter.setDouble(buffer, 10, 1.9472559719192443E-3);
            RowWriter.setDouble(buffer, 11, 1.0E-1);
            break;
          }
          case 83: {
            RowWriter.setDouble(buffer, 0, 1.933104819149699E-2);
            RowWriter.setDouble(buffer, 1, 1.2181452200766451E-4);
            RowWriter.setDouble(buffer, 2, 2.9330002654824297E-3);
            RowWriter.setDouble(buffer, 3, 3.0681860762600877E-1);
            RowWriter.setDouble(buffer, 4, 6.603687688590476E-2);
            RowWriter.setDouble(buffer, 5, 4.0612167767034885E-1);
            RowWriter.setDouble(buffer, 6, 3.6031243255446994E-3);
            RowWriter.setDouble(buffer, 7, 3.4587540130373526E-5);
            RowWriter.setDouble(buffer, 8, 5.857366169621302E-3);
            RowWriter.setDouble(buffer, 9, 8.643421269382486E-2);
            RowWriter.setDouble(buffer, 10, 2.7076841096292477E-3);
            RowWriter.setDouble(buffer, 11, 1.0E-1);
            break;
          }
          case 84: {
            RowWriter.setDouble(buffer, 0, 1.7675134920254115E-2);
            RowWriter.setDouble(buffer, 1, 2.4386017632845142E-4);
            RowWriter.setDouble(buffer, 2, 2.451925242970054E-3);
            RowWriter.setDouble(buffer, 3, 2.8182023964958364E-1);
            RowWriter.setDouble(buffer, 4, 7.42521663086986E-2);
            RowWriter.setDouble(buffer, 5, 4.0729146182693815E-1);
            RowWriter.setDouble(buffer, 6, 5.2476282187686124E-3);
            RowWriter.setDouble(buffer, 7, 5.361638633380236E-5);
            RowWriter.setDouble(buffer, 8, 6.076996516732518E-3);
            RowWriter.setDouble(buffer, 9, 1.0161974362435801E-1);
            RowWriter.setDouble(buffer, 10, 3.2672271290337383E-3);
            RowWriter.setDouble(buffer, 11, 1.0E-1);
            break;
          }
          case 85: {
            RowWriter.setDouble(buffer, 0, 2.5317828486849037E-2);
            RowWriter.setDouble(buffer, 1, 1.1376101981203278E-4);
            RowWriter.setDouble(buffer, 2, 2.1423098212722835E-3);
            RowWriter.setDouble(buffer, 3, 2.8571000775914673E-1);
            RowWriter.setDouble(buffer, 4, 7.580878239033524E-2);
            RowWriter.setDouble(buffer, 5, 4.292324602737197E-1);
            RowWriter.setDouble(buffer, 6, 2.7720062286795146E-3);
            RowWriter.setDouble(buffer, 7, 2.6362308484346275E-5);
            RowWriter.setDouble(buffer, 8, 4.847605383270947E-3);
            RowWriter.setDouble(buffer, 9, 7.24735790914106E-2);
            RowWriter.setDouble(buffer, 10, 1.5552972370197146E-3);
            RowWriter.setDouble(buffer, 11, 1.0E-1);
            break;
          }
          case 86: {
            RowWriter.setDouble(buffer, 0, 1.1346557702532768E-2);
            RowWriter.setDouble(buffer, 1, 2.4298541050872646E-4);
            RowWriter.setDouble(buffer, 2, 2.107948338267963E-3);
            RowWriter.setDouble(buffer, 3, 2.583030603373022E-1);
            RowWriter.setDouble(buffer, 4, 7.285323313499792E-2);
            RowWriter.setDouble(buffer, 5, 4.847188404265353E-1);
            RowWriter.setDouble(buffer, 6, 4.146144804976126E-3);
            RowWriter.setDouble(buffer, 7, 5.465366474989039E-5);
            RowWriter.setDouble(buffer, 8, 5.40498331170556E-3);
            RowWriter.setDouble(buffer, 9, 5.887658960271988E-2);
            RowWriter.setDouble(buffer, 10, 1.945003265703702E-3);
            RowWriter.setDouble(buffer, 11, 1.0E-1);
            break;
          }
          case 87: {
            RowWriter.setDouble(buffer, 0, 1.2606499183957703E-2);
            RowWriter.setDouble(buffer, 1, 2.269152221029353E-4);
            RowWriter.setDouble(buffer, 2, 3.929170435712568E-3);
            RowWriter.setDouble(buffer, 3, 2.5678037304591544E-1);
            RowWriter.setDouble(buffer, 4, 5.905492095758793E-2);
            RowWriter.setDouble(buffer, 5, 4.864957071358168E-1);
            RowWriter.setDouble(buffer, 6, 5.281752414670391E-3);
            RowWriter.setDouble(buffer, 7, 5.42041653696593E-5);
            RowWriter.setDouble(buffer, 8, 6.687443212886551E-3);
            RowWriter.setDouble(buffer, 9, 6.60260448390375E-2);
            RowWriter.setDouble(buffer, 10, 2.856969386942519E-3);
            RowWriter.setDouble(buffer, 11, 1.0E-1);
            break;
          }
          case 88: {
            RowWriter.setDouble(buffer, 0, 2.0210115018876807E-2);
            RowWriter.setDouble(buffer, 1, 2.2362384582144272E-4);
            RowWriter.setDouble(buffer, 2, 3.7869110254807605E-4);
            RowWriter.setDouble(buffer, 3, 2.5427595470177927E-1);
            RowWriter.setDouble(buffer, 4, 4.376978160118256E-2);
            RowWriter.setDouble(buffer, 5, 4.726678961720664E-1);
            RowWriter.setDouble(buffer, 6, 4.565734445247234E-3);
            RowWriter.setDouble(buffer, 7, 4.932963352190731E-5);
            RowWriter.setDouble(buffer, 8, 6.1458370554872055E-3);
            RowWriter.setDouble(buffer, 9, 9.558969696969509E-2);
            RowWriter.setDouble(buffer, 10, 2.1233394537745662E-3);
            RowWriter.setDouble(buffer, 11, 1.0E-1);
            break;
          }
          case 89: {
            RowWriter.setDouble(buffer, 0, 5.892074165337729E-3);
            RowWriter.setDouble(buffer, 1, 1.293199154645318E-4);
            RowWriter.setDouble(buffer, 2, 4.527448802163837E-3);
            RowWriter.setDouble(buffer, 3, 2.3767246174110293E-1);
            RowWriter.setDouble(buffer, 4, 3.8534266341719345E-2);
            RowWriter.setDouble(buffer, 5, 5.130198299609794E-1);
            RowWriter.setDouble(buffer, 6, 3.458646742097662E-3);
            RowWriter.setDouble(buffer, 7, 3.619424276693662E-5);
            RowWriter.setDouble(buffer, 8, 6.3733700266990516E-3);
            RowWriter.setDouble(buffer, 9, 8.852546365009167E-2);
            RowWriter.setDouble(buffer, 10, 1.8309244115770008E-3);
            RowWriter.setDouble(buffer, 11, 1.0E-1);
            break;
          }
          case 90: {
            RowWriter.setDouble(buffer, 0, 7.72918105671387E-3);
            RowWriter.setDouble(buffer, 1, 3.493187043657599E-4);
            RowWriter.setDouble(buffer, 2, 1.0068890795724742E-3);
            RowWriter.setDouble(buffer, 3, 2.5576323125075767E-1);
            RowWriter.setDouble(buffer, 4, 3.6183258881591636E-2);
            RowWriter.setDouble(buffer, 5, 5.11157846065947E-1);
            RowWriter.setDouble(buffer, 6, 5.171719739079866E-3);
            RowWriter.setDouble(buffer, 7, 7.693348502279937E-5);
            RowWriter.setDouble(buffer, 8, 6.84999089418524E-3);
            RowWriter.setDouble(buffer, 9, 7.337084563150133E-2);
            RowWriter.setDouble(buffer, 10, 2.3407852112626135E-3);
            RowWriter.setDouble(buffer, 11, 1.0E-1);
            break;
          }
          case 91: {
            // Same balance with position 5 carrying most of the weight: 0.0025 + 0.0004 + 0.0001 +
            // 0.1734 + 0.0174 + 0.6173 + 0.0056 + 0.0001 + 0.0083 + 0.0720 + 0.0028 ≈ 0.900.
            RowWriter.setDouble(buffer, 0, 2.513892625931726E-3);
            RowWriter.setDouble(buffer, 1, 3.8769192338296244E-4);
            RowWriter.setDouble(buffer, 2, 1.3803680183195494E-4);
            RowWriter.setDouble(buffer, 3, 1.7344517319696923E-1);
            RowWriter.setDouble(buffer, 4, 1.7392311165669444E-2);
            RowWriter.setDouble(buffer, 5, 6.173236867820323E-1);
            RowWriter.setDouble(buffer, 6, 5.638541574416664E-3);
            RowWriter.setDouble(buffer, 7, 7.531213507318488E-5);
            RowWriter.setDouble(buffer, 8, 8.302163376105322E-3);
            RowWriter.setDouble(buffer, 9, 7.197200603217783E-2);
            RowWriter.setDouble(buffer, 10, 2.8111843864094587E-3);
            RowWriter.setDouble(buffer, 11, 1.0E-1);
            break;
          }
          case 92: {
            RowWriter.setDouble(buffer, 0, 2.6979028399178114E-3);
            RowWriter.setDouble(buffer, 1, 1.4828787737343328E-4);
            RowWriter.setDouble(buffer, 2, 2.3334287011446053E-6);
            RowWriter.setDouble(buffer, 3, 2.1276839685318702E-1);
            RowWriter.setDouble(buffer, 4, 4.452241794554263E-2);
            RowWriter.setDouble(buffer, 5, 6.05515996136004E-1);
            RowWriter.setDouble(buffer, 6, 4.371587826058073E-3);
            RowWriter.setDouble(buffer, 7, 3.7282551117131396E-5);
            RowWriter.setDouble(buffer, 8, 6.182660553233144E-3);
            RowWriter.setDouble(buffer, 9, 2.1281906233229016E-2);
            RowWriter.setDouble(buffer, 10, 2.4712277556369878E-3);
            RowWriter.setDouble(buffer, 11, 1.0E-1);
            break;
          }
          case 93: {
            RowWriter.setDouble(buffer, 0, 4.060399841219653E-3);
            RowWriter.setDouble(buffer, 1, 1.0183237163828753E-3);
            RowWriter.setDouble(buffer, 2, 2.8896716520925924E-5);
            RowWriter.setDouble(buffer, 3, 1.546916479920237E-1);
            RowWriter.setDouble(buffer, 4, 2.5039836082759635E-2);
            RowWriter.setDouble(buffer, 5, 5.940023833862382E-1);
            RowWriter.setDouble(buffer, 6, 9.38276671648735E-3);
            RowWriter.setDouble(buffer, 7, 1.697655042339825E-4);
            RowWriter.setDouble(buffer, 8, 8.886558322300253E-3);
            RowWriter.setDouble(buffer, 9, 9.84500591656587E-2);
            RowWriter.setDouble(buffer, 10, 4.269362556174918E-3);
            RowWriter.setDouble(buffer, 11, 1.0E-1);
            break;
          }
          case 94: {
            RowWriter.setDouble(buffer, 0, 2.959773900942544E-3);
            RowWriter.setDouble(buffer, 1, 7.778440827747223E-4);
            RowWriter.setDouble(buffer, 2, 1.5664584855483075E-5);
            RowWriter.setDouble(buffer, 3, 1.8293600430012394E-1);
            RowWriter.setDouble(buffer, 4, 4.157375286734478E-2);
            RowWriter.setDouble(buffer, 5, 5.513258069371203E-1);
            RowWriter.setDouble(buffer, 6, 8.168530341891678E-3);
            RowWriter.setDouble(buffer, 7, 1.3112640402484016E-4);
            RowWriter.setDouble(buffer, 8, 7.8015323848525065E-3);
            RowWriter.setDouble(buffer, 9, 1.0039933569038306E-1);
            RowWriter.setDouble(buffer, 10, 3.910628505686526E-3);
            RowWriter.setDouble(buffer, 11, 1.0E-1);
            break;
          }
          case 95: {
            RowWriter.setDouble(buffer, 0, 1.5840093980038058E-3);
            RowWriter.setDouble(buffer, 1, 4.3108632106500283E-4);
            RowWriter.setDouble(buffer, 2, 5.340823190242535E-7);
            RowWriter.setDouble(buffer, 3, 2.0855301360618902E-1);
            RowWriter.setDouble(buffer, 4, 7.966982087343955E-2);
            RowWriter.setDouble(buffer, 5, 4.9376096038948186E-1);
            RowWriter.setDouble(buffer, 6, 6.047220825645156E-3);
            RowWriter.setDouble(buffer, 7, 7.681325382012716E-5);
            RowWriter.setDouble(buffer, 8, 6.16113802814279E-3);
            RowWriter.setDouble(buffer, 9, 1.006237369414835E-1);
            RowWriter.setDouble(buffer, 10, 3.0916662804102188E-3);
            RowWriter.setDouble(buffer, 11, 1.0E-1);
            break;
          }
          case 96: {
            RowWriter.setDouble(buffer, 0, 2.036208670491524E-3);
            RowWriter.setDouble(buffer, 1, 3.8543781630448286E-4);
            RowWriter.setDouble(buffer, 2, 2.7439139609339863E-6);
            RowWriter.setDouble(buffer, 3, 2.272100059748117E-1);
            RowWriter.setDouble(buffer, 4, 7.233711656586012E-2);
            RowWriter.setDouble(buffer, 5, 4.94256297885483E-1);
            RowWriter.setDouble(buffer, 6, 5.578011186485588E-3);
            RowWriter.setDouble(buffer, 7, 7.006405053936065E-5);
            RowWriter.setDouble(buffer, 8, 5.879258133648997E-3);
            RowWriter.setDouble(buffer, 9, 8.939722529612551E-2);
            RowWriter.setDouble(buffer, 10, 2.8476305062887213E-3);
            RowWriter.setDouble(buffer, 11, 1.0E-1);
            break;
          }
          // Indices 97 through 101 share one block, so these five rows hold equal values in
          // separate vectors.
          case 97:
          case 98:
          case 99:
          case 100:
          case 101: {
            RowWriter.setDouble(buffer, 0, 2.0095566858339105E-3);
            RowWriter.setDouble(buffer, 1, 3.8121235858434556E-4);
            RowWriter.setDouble(buffer, 2, 2.7078101716137693E-6);
            RowWriter.setDouble(buffer, 3, 2.261328612122421E-1);
            RowWriter.setDouble(buffer, 4, 7.141923733541708E-2);
            RowWriter.setDouble(buffer, 5, 4.974260372462947E-1);
            RowWriter.setDouble(buffer, 6, 5.547999160117718E-3);
            RowWriter.setDouble(buffer, 7, 6.946045828704575E-5);
            RowWriter.setDouble(buffer, 8, 5.919857307970206E-3);
            RowWriter.setDouble(buffer, 9, 8.824964978243187E-2);
            RowWriter.setDouble(buffer, 10, 2.8414206426493585E-3);
            RowWriter.setDouble(buffer, 11, 1.0E-1);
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
            RowWriter.setDouble(buffer, 0, 2.592794455654158E-3);
            RowWriter.setDouble(buffer, 1, 3.7144901509241515E-4);
            RowWriter.setDouble(buffer, 2, 2.638379141572667E-6);
            RowWriter.setDouble(buffer, 3, 2.360855839070015E-1);
            RowWriter.setDouble(buffer, 4, 7.445367324596115E-2);
            RowWriter.setDouble(buffer, 5, 4.864725279053229E-1);
            RowWriter.setDouble(buffer, 6, 5.411183609328643E-3);
            RowWriter.setDouble(buffer, 7, 6.768944357812374E-5);
            RowWriter.setDouble(buffer, 8, 5.782251158072189E-3);
            RowWriter.setDouble(buffer, 9, 8.598768038629714E-2);
            RowWriter.setDouble(buffer, 10, 2.7725284945501996E-3);
            RowWriter.setDouble(buffer, 11, 1.0E-1);
            break;
          }
          // Indices 109 through 113 share one block.
          case 109:
          case 110:
          case 111:
          case 112:
          case 113: {
            RowWriter.setDouble(buffer, 0, 5.425192673772251E-3);
            RowWriter.setDouble(buffer, 1, 3.667471289103832E-4);
            RowWriter.setDouble(buffer, 2, 8.44876512924373E-3);
            RowWriter.setDouble(buffer, 3, 2.3309762968705905E-1);
            RowWriter.setDouble(buffer, 4, 7.359163143981924E-2);
            RowWriter.setDouble(buffer, 5, 4.8031464780570404E-1);
            RowWriter.setDouble(buffer, 6, 5.342703331044846E-3);
            RowWriter.setDouble(buffer, 7, 6.683268770681147E-5);
            RowWriter.setDouble(buffer, 8, 5.709086252715103E-3);
            RowWriter.setDouble(buffer, 9, 8.489922873583769E-2);
            RowWriter.setDouble(buffer, 10, 2.737535128186937E-3);
            RowWriter.setDouble(buffer, 11, 1.0E-1);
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
            RowWriter.setDouble(buffer, 0, 5.30178766929347E-3);
            RowWriter.setDouble(buffer, 1, 3.576916792312715E-4);
            RowWriter.setDouble(buffer, 2, 3.045158284297808E-2);
            RowWriter.setDouble(buffer, 3, 2.2734231260173676E-1);
            RowWriter.setDouble(buffer, 4, 7.177455417984485E-2);
            RowWriter.setDouble(buffer, 5, 4.6845502687310775E-1);
            RowWriter.setDouble(buffer, 6, 5.21080276760302E-3);
            RowWriter.setDouble(buffer, 7, 6.518340564231882E-5);
            RowWriter.setDouble(buffer, 8, 5.568131227978412E-3);
            RowWriter.setDouble(buffer, 9, 8.280295148310096E-2);
            RowWriter.setDouble(buffer, 10, 2.6699752694830776E-3);
            RowWriter.setDouble(buffer, 11, 1.0E-1);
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
   * The cache of this ComponentTable
   *
   */
  private List cache = new ArrayList<>();
  /**
   * The dimension of every vector of this ComponentTable
   *
   */
  private final int dimension;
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
        return (Distribution) this.groups.get(frameId);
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
  /**
   * The vectors for males of this ComponentTable
   *
   */
  private final List groups;
  /**
   * The vectors for unspecified sex of this ComponentTable
   *
   */
  private final List buffers;
  /**
   * The vectors for females of this ComponentTable
   *
   */
  private final List females;
}
