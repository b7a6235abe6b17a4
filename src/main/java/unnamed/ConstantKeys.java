/*
 * Builds a fixed table of long keys, each from KeyIdentity.fromCode with a small integer code,
 * once when the class is initialized. Fifteen of them can be read through static getters on the
 * class and through matching getters on the Companion instance. Both routes read the same private
 * static fields, so they always agree. The class declares no instance members, so everything is
 * reached statically. sameKey compares two keys by exact equality, and identity hands a value back
 * unchanged.
 */
package unnamed;
import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * Abstract with no abstract methods, which only keeps the class itself from being instantiated.
 */
public abstract class ConstantKeys {

   // Companion object
   public static final class Companion {

      /**
       * The DefaultConstructorMarker argument is ignored; its type only gives this public
       * constructor a signature distinct from the private no-argument one it calls, and the single
       * Companion field below passes null for it.
       */
      public Companion(DefaultConstructorMarker marker) {
         this();
      }

      /**
       * Each Companion getter reads the outer class's static field at call time rather than
       * caching it, so it returns the same long as the static getter of the same name.
       */
      public final long getKey61() {
         return ConstantKeys.key61;
      }

      public final long getKey62() {
         return ConstantKeys.key62;
      }

      public final long getKey4() {
         return ConstantKeys.key4;
      }

      public final long getKey66() {
         return ConstantKeys.key66;
      }

      public final long getKey260() {
         return ConstantKeys.key260;
      }

      public final long getKey261() {
         return ConstantKeys.key261;
      }

      public final long getKey111() {
         return ConstantKeys.key111;
      }

      /**
       * getKey92 and getKey93 expose a consecutive pair of codes, like getKey61 and getKey62
       * above.
       */
      public final long getKey92() {
         return ConstantKeys.key92;
      }

      public final long getKey93() {
         return ConstantKeys.key93;
      }

      /**
       * getKey19 through getKey23 cover every code from 19 to 23, one getter each.
       */
      public final long getKey19() {
         return ConstantKeys.key19;
      }

      public final long getKey20() {
         return ConstantKeys.key20;
      }

      public final long getKey21() {
         return ConstantKeys.key21;
      }

      public final long getKey22() {
         return ConstantKeys.key22;
      }

      public final long getKey23() {
         return ConstantKeys.key23;
      }

      public final long getKey160() {
         return ConstantKeys.key160;
      }

      /**
       * The body is empty because the companion holds no state of its own; outside code reaches
       * this only through the marker constructor.
       */
      private Companion() {
      }
   }

   /**
    * Created during class initialization before the key fields below are assigned, which causes no
    * harm because the Companion constructor reads no keys and its getters run only after
    * initialization has completed.
    */
   public static final Companion Companion = new Companion(null);

   // Key constants, named by the code they are built from
   private static final long key0 = KeyIdentity.fromCode(0);
   /**
    * Key fields are assigned in textual order during class initialization, one fromCode call each,
    * and this order is not numeric; each value stays fixed after that.
    */
   private static final long key1 = KeyIdentity.fromCode(1);
   private static final long key2 = KeyIdentity.fromCode(2);
   private static final long key3 = KeyIdentity.fromCode(3);
   /**
    * key4 backs getKey4 on both the class and the Companion, so changing its code changes what
    * both getters return.
    */
   private static final long key4 = KeyIdentity.fromCode(4);
   private static final long key259 = KeyIdentity.fromCode(259);
   /**
    * key260 and key261 back getKey260 and getKey261.
    */
   private static final long key260 = KeyIdentity.fromCode(260);
   private static final long key261 = KeyIdentity.fromCode(261);
   private static final long key262 = KeyIdentity.fromCode(262);
   private static final long key263 = KeyIdentity.fromCode(263);
   private static final long key280 = KeyIdentity.fromCode(280);
   private static final long key281 = KeyIdentity.fromCode(281);
   private static final long key282 = KeyIdentity.fromCode(282);
   private static final long key283 = KeyIdentity.fromCode(283);
   private static final long key5 = KeyIdentity.fromCode(5);
   private static final long key6 = KeyIdentity.fromCode(6);
   /**
    * key19 through key23 are all exposed, each through its own getter on the class and on the
    * Companion.
    */
   private static final long key19 = KeyIdentity.fromCode(19);
   private static final long key20 = KeyIdentity.fromCode(20);
   private static final long key21 = KeyIdentity.fromCode(21);
   private static final long key22 = KeyIdentity.fromCode(22);
   private static final long key23 = KeyIdentity.fromCode(23);
   private static final long key268 = KeyIdentity.fromCode(268);
   private static final long key269 = KeyIdentity.fromCode(269);
   private static final long key270 = KeyIdentity.fromCode(270);
   private static final long key271 = KeyIdentity.fromCode(271);
   private static final long key24 = KeyIdentity.fromCode(24);
   private static final long key25 = KeyIdentity.fromCode(25);
   private static final long key26 = KeyIdentity.fromCode(26);
   private static final long key27 = KeyIdentity.fromCode(27);
   private static final long key28 = KeyIdentity.fromCode(28);
   private static final long key7 = KeyIdentity.fromCode(7);
   private static final long key8 = KeyIdentity.fromCode(8);
   private static final long key9 = KeyIdentity.fromCode(9);
   private static final long key10 = KeyIdentity.fromCode(10);
   private static final long key11 = KeyIdentity.fromCode(11);
   private static final long key12 = KeyIdentity.fromCode(12);
   private static final long key13 = KeyIdentity.fromCode(13);
   private static final long key14 = KeyIdentity.fromCode(14);
   private static final long key15 = KeyIdentity.fromCode(15);
   private static final long key16 = KeyIdentity.fromCode(16);
   private static final long key81 = KeyIdentity.fromCode(81);
   private static final long key69 = KeyIdentity.fromCode(69);
   private static final long key17 = KeyIdentity.fromCode(17);
   private static final long key70 = KeyIdentity.fromCode(70);
   private static final long key18 = KeyIdentity.fromCode(18);
   private static final long key29 = KeyIdentity.fromCode(29);
   private static final long key30 = KeyIdentity.fromCode(30);
   private static final long key31 = KeyIdentity.fromCode(31);
   private static final long key32 = KeyIdentity.fromCode(32);
   private static final long key33 = KeyIdentity.fromCode(33);
   private static final long key34 = KeyIdentity.fromCode(34);
   private static final long key35 = KeyIdentity.fromCode(35);
   private static final long key36 = KeyIdentity.fromCode(36);
   private static final long key37 = KeyIdentity.fromCode(37);
   private static final long key38 = KeyIdentity.fromCode(38);
   private static final long key39 = KeyIdentity.fromCode(39);
   private static final long key40 = KeyIdentity.fromCode(40);
   private static final long key41 = KeyIdentity.fromCode(41);
   private static final long key42 = KeyIdentity.fromCode(42);
   private static final long key43 = KeyIdentity.fromCode(43);
   private static final long key44 = KeyIdentity.fromCode(44);
   private static final long key45 = KeyIdentity.fromCode(45);
   private static final long key46 = KeyIdentity.fromCode(46);
   private static final long key47 = KeyIdentity.fromCode(47);
   private static final long key48 = KeyIdentity.fromCode(48);
   private static final long key49 = KeyIdentity.fromCode(49);
   private static final long key50 = KeyIdentity.fromCode(50);
   private static final long key51 = KeyIdentity.fromCode(51);
   private static final long key52 = KeyIdentity.fromCode(52);
   private static final long key53 = KeyIdentity.fromCode(53);
   private static final long key54 = KeyIdentity.fromCode(54);
   private static final long key55 = KeyIdentity.fromCode(55);
   private static final long key56 = KeyIdentity.fromCode(56);
   private static final long key57 = KeyIdentity.fromCode(57);
   private static final long key58 = KeyIdentity.fromCode(58);
   private static final long key59 = KeyIdentity.fromCode(59);
   private static final long key60 = KeyIdentity.fromCode(60);
   /**
    * key61 and key62 back getKey61 and getKey62.
    */
   private static final long key61 = KeyIdentity.fromCode(61);
   private static final long key62 = KeyIdentity.fromCode(62);
   private static final long key63 = KeyIdentity.fromCode(63);
   private static final long key64 = KeyIdentity.fromCode(64);
   private static final long key65 = KeyIdentity.fromCode(65);
   /**
    * key66 backs getKey66.
    */
   private static final long key66 = KeyIdentity.fromCode(66);
   private static final long key67 = KeyIdentity.fromCode(67);
   /**
    * key112 is declared before key111, so fromCode(112) runs before fromCode(111); key111 is the
    * one of the two read by getKey111.
    */
   private static final long key112 = KeyIdentity.fromCode(112);
   private static final long key111 = KeyIdentity.fromCode(111);
   private static final long key113 = KeyIdentity.fromCode(113);
   private static final long key114 = KeyIdentity.fromCode(114);
   private static final long key115 = KeyIdentity.fromCode(115);
   private static final long key116 = KeyIdentity.fromCode(116);
   private static final long key117 = KeyIdentity.fromCode(117);
   private static final long key118 = KeyIdentity.fromCode(118);
   private static final long key119 = KeyIdentity.fromCode(119);
   private static final long key120 = KeyIdentity.fromCode(120);
   private static final long key121 = KeyIdentity.fromCode(121);
   private static final long key122 = KeyIdentity.fromCode(122);
   private static final long key123 = KeyIdentity.fromCode(123);
   private static final long key124 = KeyIdentity.fromCode(124);
   private static final long key277 = KeyIdentity.fromCode(277);
   private static final long key278 = KeyIdentity.fromCode(278);
   private static final long key279 = KeyIdentity.fromCode(279);
   private static final long key68 = KeyIdentity.fromCode(68);
   private static final long key71 = KeyIdentity.fromCode(71);
   private static final long key72 = KeyIdentity.fromCode(72);
   private static final long key76 = KeyIdentity.fromCode(76);
   private static final long key73 = KeyIdentity.fromCode(73);
   private static final long key74 = KeyIdentity.fromCode(74);
   private static final long key75 = KeyIdentity.fromCode(75);
   private static final long key77 = KeyIdentity.fromCode(77);
   private static final long key78 = KeyIdentity.fromCode(78);
   private static final long key79 = KeyIdentity.fromCode(79);
   private static final long key80 = KeyIdentity.fromCode(80);
   private static final long key82 = KeyIdentity.fromCode(82);
   private static final long key83 = KeyIdentity.fromCode(83);
   private static final long key84 = KeyIdentity.fromCode(84);
   /**
    * key92 and key93 back getKey92 and getKey93.
    */
   private static final long key92 = KeyIdentity.fromCode(92);
   private static final long key93 = KeyIdentity.fromCode(93);
   private static final long key94 = KeyIdentity.fromCode(94);
   private static final long key95 = KeyIdentity.fromCode(95);
   private static final long key96 = KeyIdentity.fromCode(96);
   private static final long key97 = KeyIdentity.fromCode(97);
   private static final long key98 = KeyIdentity.fromCode(98);
   private static final long key99 = KeyIdentity.fromCode(99);
   private static final long key100 = KeyIdentity.fromCode(100);
   private static final long key101 = KeyIdentity.fromCode(101);
   private static final long key102 = KeyIdentity.fromCode(102);
   private static final long key103 = KeyIdentity.fromCode(103);
   private static final long key104 = KeyIdentity.fromCode(104);
   private static final long key105 = KeyIdentity.fromCode(105);
   private static final long key106 = KeyIdentity.fromCode(106);
   private static final long key107 = KeyIdentity.fromCode(107);
   private static final long key108 = KeyIdentity.fromCode(108);
   private static final long key109 = KeyIdentity.fromCode(109);
   private static final long key110 = KeyIdentity.fromCode(110);
   private static final long key188 = KeyIdentity.fromCode(188);
   private static final long key189 = KeyIdentity.fromCode(189);
   private static final long key190 = KeyIdentity.fromCode(190);
   private static final long key191 = KeyIdentity.fromCode(191);
   private static final long key192 = KeyIdentity.fromCode(192);
   private static final long key193 = KeyIdentity.fromCode(193);
   private static final long key194 = KeyIdentity.fromCode(194);
   private static final long key195 = KeyIdentity.fromCode(195);
   private static final long key196 = KeyIdentity.fromCode(196);
   private static final long key197 = KeyIdentity.fromCode(197);
   private static final long key198 = KeyIdentity.fromCode(198);
   private static final long key199 = KeyIdentity.fromCode(199);
   private static final long key200 = KeyIdentity.fromCode(200);
   private static final long key201 = KeyIdentity.fromCode(201);
   private static final long key202 = KeyIdentity.fromCode(202);
   private static final long key203 = KeyIdentity.fromCode(203);
   private static final long key125 = KeyIdentity.fromCode(125);
   private static final long key131 = KeyIdentity.fromCode(131);
   private static final long key132 = KeyIdentity.fromCode(132);
   private static final long key133 = KeyIdentity.fromCode(133);
   private static final long key134 = KeyIdentity.fromCode(134);
   private static final long key135 = KeyIdentity.fromCode(135);
   private static final long key136 = KeyIdentity.fromCode(136);
   private static final long key137 = KeyIdentity.fromCode(137);
   private static final long key138 = KeyIdentity.fromCode(138);
   private static final long key139 = KeyIdentity.fromCode(139);
   private static final long key140 = KeyIdentity.fromCode(140);
   private static final long key141 = KeyIdentity.fromCode(141);
   private static final long key142 = KeyIdentity.fromCode(142);
   private static final long key143 = KeyIdentity.fromCode(143);
   private static final long key144 = KeyIdentity.fromCode(144);
   private static final long key145 = KeyIdentity.fromCode(145);
   private static final long key146 = KeyIdentity.fromCode(146);
   private static final long key147 = KeyIdentity.fromCode(147);
   private static final long key148 = KeyIdentity.fromCode(148);
   private static final long key149 = KeyIdentity.fromCode(149);
   private static final long key150 = KeyIdentity.fromCode(150);
   private static final long key151 = KeyIdentity.fromCode(151);
   private static final long key152 = KeyIdentity.fromCode(152);
   private static final long key153 = KeyIdentity.fromCode(153);
   private static final long key154 = KeyIdentity.fromCode(154);
   private static final long key155 = KeyIdentity.fromCode(155);
   private static final long key156 = KeyIdentity.fromCode(156);
   private static final long key157 = KeyIdentity.fromCode(157);
   private static final long key158 = KeyIdentity.fromCode(158);
   private static final long key159 = KeyIdentity.fromCode(159);
   /**
    * key160 backs getKey160, the last of the fifteen exposed keys.
    */
   private static final long key160 = KeyIdentity.fromCode(160);
   private static final long key161 = KeyIdentity.fromCode(161);
   private static final long key162 = KeyIdentity.fromCode(162);
   private static final long key163 = KeyIdentity.fromCode(163);
   private static final long key126 = KeyIdentity.fromCode(126);
   private static final long key127 = KeyIdentity.fromCode(127);
   private static final long key85 = KeyIdentity.fromCode(85);
   private static final long key86 = KeyIdentity.fromCode(86);
   private static final long key130 = KeyIdentity.fromCode(130);
   private static final long key87 = KeyIdentity.fromCode(87);
   private static final long key88 = KeyIdentity.fromCode(88);
   private static final long key89 = KeyIdentity.fromCode(89);
   private static final long key90 = KeyIdentity.fromCode(90);
   private static final long key128 = KeyIdentity.fromCode(128);
   private static final long key222 = KeyIdentity.fromCode(222);
   private static final long key129 = KeyIdentity.fromCode(129);
   private static final long key226 = KeyIdentity.fromCode(226);
   private static final long key272 = KeyIdentity.fromCode(272);
   private static final long key273 = KeyIdentity.fromCode(273);
   private static final long key274 = KeyIdentity.fromCode(274);
   private static final long key275 = KeyIdentity.fromCode(275);
   private static final long key91 = KeyIdentity.fromCode(91);
   private static final long key164 = KeyIdentity.fromCode(164);
   private static final long key165 = KeyIdentity.fromCode(165);
   private static final long key166 = KeyIdentity.fromCode(166);
   private static final long key167 = KeyIdentity.fromCode(167);
   private static final long key168 = KeyIdentity.fromCode(168);
   private static final long key169 = KeyIdentity.fromCode(169);
   private static final long key170 = KeyIdentity.fromCode(170);
   private static final long key171 = KeyIdentity.fromCode(171);
   private static final long key172 = KeyIdentity.fromCode(172);
   private static final long key173 = KeyIdentity.fromCode(173);
   private static final long key174 = KeyIdentity.fromCode(174);
   private static final long key175 = KeyIdentity.fromCode(175);
   private static final long key176 = KeyIdentity.fromCode(176);
   private static final long key177 = KeyIdentity.fromCode(177);
   private static final long key178 = KeyIdentity.fromCode(178);
   private static final long key179 = KeyIdentity.fromCode(179);
   private static final long key180 = KeyIdentity.fromCode(180);
   private static final long key181 = KeyIdentity.fromCode(181);
   private static final long key182 = KeyIdentity.fromCode(182);
   private static final long key183 = KeyIdentity.fromCode(183);
   private static final long key184 = KeyIdentity.fromCode(184);
   private static final long key185 = KeyIdentity.fromCode(185);
   private static final long key186 = KeyIdentity.fromCode(186);
   private static final long key187 = KeyIdentity.fromCode(187);
   private static final long key204 = KeyIdentity.fromCode(204);
   private static final long key205 = KeyIdentity.fromCode(205);
   private static final long key206 = KeyIdentity.fromCode(206);
   private static final long key207 = KeyIdentity.fromCode(207);
   private static final long key208 = KeyIdentity.fromCode(208);
   private static final long key209 = KeyIdentity.fromCode(209);
   private static final long key210 = KeyIdentity.fromCode(210);
   private static final long key211 = KeyIdentity.fromCode(211);
   private static final long key212 = KeyIdentity.fromCode(212);
   private static final long key213 = KeyIdentity.fromCode(213);
   private static final long key214 = KeyIdentity.fromCode(214);
   private static final long key215 = KeyIdentity.fromCode(215);
   private static final long key216 = KeyIdentity.fromCode(216);
   private static final long key217 = KeyIdentity.fromCode(217);
   private static final long key218 = KeyIdentity.fromCode(218);
   private static final long key219 = KeyIdentity.fromCode(219);
   private static final long key220 = KeyIdentity.fromCode(220);
   private static final long key221 = KeyIdentity.fromCode(221);
   private static final long key223 = KeyIdentity.fromCode(223);
   private static final long key224 = KeyIdentity.fromCode(224);
   private static final long key276 = KeyIdentity.fromCode(276);
   private static final long key225 = KeyIdentity.fromCode(225);
   private static final long key229 = KeyIdentity.fromCode(229);
   private static final long key230 = KeyIdentity.fromCode(230);
   private static final long key231 = KeyIdentity.fromCode(231);
   private static final long key232 = KeyIdentity.fromCode(232);
   private static final long key233 = KeyIdentity.fromCode(233);
   private static final long key234 = KeyIdentity.fromCode(234);
   private static final long key235 = KeyIdentity.fromCode(235);
   private static final long key236 = KeyIdentity.fromCode(236);
   private static final long key237 = KeyIdentity.fromCode(237);
   private static final long key238 = KeyIdentity.fromCode(238);
   private static final long key239 = KeyIdentity.fromCode(239);
   private static final long key240 = KeyIdentity.fromCode(240);
   private static final long key241 = KeyIdentity.fromCode(241);
   private static final long key242 = KeyIdentity.fromCode(242);
   private static final long key243 = KeyIdentity.fromCode(243);
   private static final long key244 = KeyIdentity.fromCode(244);
   private static final long key245 = KeyIdentity.fromCode(245);
   private static final long key246 = KeyIdentity.fromCode(246);
   private static final long key247 = KeyIdentity.fromCode(247);
   private static final long key248 = KeyIdentity.fromCode(248);
   private static final long key249 = KeyIdentity.fromCode(249);
   private static final long key250 = KeyIdentity.fromCode(250);
   private static final long key251 = KeyIdentity.fromCode(251);
   private static final long key252 = KeyIdentity.fromCode(252);
   private static final long key253 = KeyIdentity.fromCode(253);
   private static final long key254 = KeyIdentity.fromCode(254);
   private static final long key255 = KeyIdentity.fromCode(255);
   private static final long key256 = KeyIdentity.fromCode(256);
   private static final long key257 = KeyIdentity.fromCode(257);
   private static final long key258 = KeyIdentity.fromCode(258);
   private static final long key264 = KeyIdentity.fromCode(264);
   private static final long key265 = KeyIdentity.fromCode(265);
   private static final long key266 = KeyIdentity.fromCode(266);
   private static final long key267 = KeyIdentity.fromCode(267);
   private static final long key284 = KeyIdentity.fromCode(284);
   private static final long key285 = KeyIdentity.fromCode(285);
   private static final long key286 = KeyIdentity.fromCode(286);
   private static final long key287 = KeyIdentity.fromCode(287);
   private static final long key288 = KeyIdentity.fromCode(288);

   /**
    * Static counterpart of Companion.getKey61; both return the one stored key61 value.
    */
   public static final long getKey61() {
      return key61;
   }

   public static final long getKey62() {
      return key62;
   }

   /**
    * Like every static getter here, this returns the stored field with no computation, so repeated
    * calls yield the same long.
    */
   public static final long getKey4() {
      return key4;
   }

   public static final long getKey66() {
      return key66;
   }

   public static final long getKey260() {
      return key260;
   }

   public static final long getKey261() {
      return key261;
   }

   public static final long getKey111() {
      return key111;
   }

   public static final long getKey92() {
      return key92;
   }

   public static final long getKey93() {
      return key93;
   }

   public static final long getKey19() {
      return key19;
   }

   public static final long getKey20() {
      return key20;
   }

   public static final long getKey21() {
      return key21;
   }

   public static final long getKey22() {
      return key22;
   }

   public static final long getKey23() {
      return key23;
   }

   public static final long getKey160() {
      return key160;
   }

   /**
    * Returns its argument unchanged: identity(x) == x for every long x, so passing a key through
    * it never alters a comparison.
    */
   public static long identity(long value) {
      return value;
   }

   /**
    * Two keys match only when their long values are exactly equal; sameKey(getKey19(), getKey19())
    * is true because both calls read the same field.
    */
   public static final boolean sameKey(long first, long second) {
      boolean same;
      // The branch mirrors first == second directly, with no masking or tolerance.
      if(first == second) {
         same = true;
      } else {
         same = false;
      }

      return same;
   }
}
