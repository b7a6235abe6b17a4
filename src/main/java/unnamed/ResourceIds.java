/*
 * Supplies fixed lookup tables and nothing else: int arrays named IDS_ that hold ids, and int
 * constants named CONST_ that hold small positions. There are no methods or mutable fields, so all
 * work happens in the code that reads them. Every id starts with 0x0101 or 0x7f03, and each
 * non-empty array is in strictly ascending order, so its 0x0101 entries come before its 0x7f03
 * entries and no id repeats within one array. A reader pairs an array with a constant and indexes
 * into it. Nothing here ties a constant to a particular array, so that pairing lives entirely with
 * the callers.
 */
package unnamed;

/**
 * Declared abstract and made only of static members, so callers reach them as ResourceIds.IDS_a or
 * ResourceIds.CONST_G without an instance; abstract stops direct construction but not subclassing.
 * final fixes each array reference but not its elements, so every reader shares one array per
 * field, and a value written into an element would be seen by every other reader of that field.
 */
public abstract class ResourceIds {
// Attribute id arrays
	public static final int[] IDS_a= {
		0x7f030051, 0x7f030058, 0x7f030059, 0x7f030150, 0x7f030151, 0x7f030152, 0x7f030153, 0x7f030154, 0x7f030155, 0x7f03017e, 0x7f03019c, 0x7f03019d, 0x7f0301bf, 0x7f03024b, 0x7f030253, 0x7f030259, 0x7f03025a, 0x7f03025e, 0x7f030273, 0x7f03028c, 0x7f030310, 0x7f03042c, 0x7f030469, 0x7f03047d, 0x7f03047e, 0x7f03050e, 0x7f030512, 0x7f0305a2, 0x7f0305b0
	};

	/**
	 * One element, so index 0 is its only valid position, and any CONST_ value above 0 used with
	 * it throws ArrayIndexOutOfBoundsException. Its id 0x010100b3 is also index 0 of IDS_H2,
	 * IDS_m3 and IDS_V5, so index 0 reads the same value from all four arrays.
	 */
	public static final int[] IDS_b= {
		0x010100b3
	};

	/**
	 * Holds the single id 0x0101013f, which is also the first entry of IDS_W0. It appears further
	 * in, at higher indices, in IDS_C2, IDS_D2, IDS_F2 and IDS_Q8.
	 */
	public static final int[] IDS_c= {
		0x0101013f
	};

	/**
	 * Has length 0, so a loop over it runs zero times and any index, even 0, throws. IDS_z is
	 * empty in the same way, but each initializer makes its own array, so IDS_d == IDS_z is false.
	 */
	public static final int[] IDS_d= {
	};

	/**
	 * Six entries, so valid indices are 0 to 5. Several of its ids also occur in IDS_a but drift
	 * to other positions: 0x7f030512 is IDS_e[4] but IDS_a[26], and 0x7f0305b0 is IDS_e[5] but
	 * IDS_a[28]. A position chosen for one array therefore does not carry over to another.
	 */
	public static final int[] IDS_e= {
		0x7f030051, 0x7f030058, 0x7f0300fb, 0x7f03024b, 0x7f030512, 0x7f0305b0
	};

	public static final int[] IDS_f= {
		0x7f0301e0, 0x7f03027a
	};

	/**
	 * Eight entries, and only index 0 has the 0x0101 prefix. That id, 0x010100f2, sits at index 1
	 * in both IDS_Y6 and IDS_X8.
	 */
	public static final int[] IDS_g= {
		0x010100f2, 0x7f03009c, 0x7f03009f, 0x7f030304, 0x7f030305, 0x7f030427, 0x7f0304ce, 0x7f0304d6
	};

	/**
	 * Holds the same six values in the same order as IDS_T6, so any index from 0 to 5 reads the
	 * same id from either. They are still two separate arrays, so a write into one would not show
	 * in the other.
	 */
	public static final int[] IDS_h= {
		0x0101011c, 0x01010194, 0x01010195, 0x01010196, 0x0101030c, 0x0101030d
	};

	/**
	 * The id 0x01010199 is IDS_i[1] here, but it is index 0 of both IDS_j and IDS_U6. The same id
	 * can therefore need different indices depending on which array is read.
	 */
	public static final int[] IDS_i= {
		0x010100d0, 0x01010199
	};

	public static final int[] IDS_j= {
		0x01010199, 0x01010449, 0x0101044a, 0x0101044b
	};

	/**
	 * Nine entries, three with the 0x0101 prefix, so the first 0x7f03 id is at index 3. In every
	 * array, the number of 0x0101 entries equals the index of the first 0x7f03 entry, because of
	 * the ascending order.
	 */
	public static final int[] IDS_k= {
		0x010100d4, 0x0101048f, 0x01010540, 0x7f0301bf, 0x7f0301e1, 0x7f0302f9, 0x7f0302fa, 0x7f0302fb, 0x7f030504
	};

	public static final int[] IDS_u= {
		0x7f0304fb, 0x7f0304fc, 0x7f030500, 0x7f030501
	};

	public static final int[] IDS_v= {
		0x7f0302f5, 0x7f0302f6, 0x7f0302f7
	};

	public static final int[] IDS_z= {
	};

	public static final int[] IDS_A= {
		0x01010119, 0x7f0304ee, 0x7f03059f, 0x7f0305a0
	};

	public static final int[] IDS_B= {
		0x01010142, 0x7f030599, 0x7f03059a, 0x7f03059b
	};

	public static final int[] IDS_C= {
		0x01010034, 0x0101016d, 0x0101016e, 0x0101016f, 0x01010170, 0x01010392, 0x01010393
	};

	/**
	 * Twenty-two entries, with 0x01010034 alone before the 0x7f03 ids. That same id is index 0 of
	 * IDS_C, IDS_D, IDS_a1, IDS_d5, IDS_k6, IDS_l6, IDS_L8 and IDS_Q8, so index 0 returns one
	 * shared value across all eight.
	 */
	public static final int[] IDS_D= {
		0x01010034, 0x7f03004a, 0x7f03004b, 0x7f03004c, 0x7f03004d, 0x7f03004e, 0x7f0301a9, 0x7f0301aa, 0x7f0301ab, 0x7f0301ac, 0x7f0301ae, 0x7f0301af, 0x7f0301b0, 0x7f0301b1, 0x7f0301c3, 0x7f030203, 0x7f030227, 0x7f030231, 0x7f0302a9, 0x7f0302fd, 0x7f030544, 0x7f03057b
	};

	/**
	 * With 127 entries, indices run 0 to 126, so every CONST_ value, at most 73, is in range here.
	 * Worked example: the two 0x0101 ids fill indices 0 and 1, the 0x7f03 ids start at 2, and
	 * index 73 reads 0x7f030300. The last entry, IDS_E[126], is 0x7f030601.
	 */
	public static final int[] IDS_E= {
		0x01010057, 0x010100ae, 0x7f030003, 0x7f030004, 0x7f030005, 0x7f030006, 0x7f030007, 0x7f030008, 0x7f030009, 0x7f03000a, 0x7f03000b, 0x7f03000c, 0x7f03000d, 0x7f03000e, 0x7f03000f, 0x7f030011, 0x7f030012, 0x7f030013, 0x7f030014, 0x7f030015, 0x7f030016, 0x7f030017, 0x7f030018, 0x7f030019, 0x7f03001a, 0x7f03001b, 0x7f03001c, 0x7f03001d, 0x7f03001e, 0x7f03001f, 0x7f030020, 0x7f030021, 0x7f030022, 0x7f030023, 0x7f030029, 0x7f03002d, 0x7f03002e, 0x7f03002f, 0x7f030030, 0x7f030048, 0x7f030081, 0x7f030094, 0x7f030095, 0x7f030096, 0x7f030097, 0x7f030098, 0x7f0300a1, 0x7f0300a2, 0x7f0300c5, 0x7f0300d0, 0x7f030108, 0x7f030109, 0x7f03010a, 0x7f03010c, 0x7f03010d, 0x7f03010e, 0x7f03010f, 0x7f030128, 0x7f03012a, 0x7f030140, 0x7f03015f, 0x7f030193, 0x7f030198, 0x7f030199, 0x7f03019f, 0x7f0301a4, 0x7f0301b6, 0x7f0301b7, 0x7f0301bb, 0x7f0301bc, 0x7f0301be, 0x7f030259, 0x7f03026c, 0x7f030300, 0x7f030301, 0x7f030302, 0x7f030303, 0x7f030306, 0x7f030307, 0x7f030308, 0x7f030309, 0x7f03030a, 0x7f03030b, 0x7f03030c, 0x7f03030d, 0x7f03030e, 0x7f03044b, 0x7f03044c, 0x7f03044d, 0x7f030468, 0x7f03046a, 0x7f03048b, 0x7f03048d, 0x7f03048e, 0x7f03048f, 0x7f0304ab, 0x7f0304b0, 0x7f0304b2, 0x7f0304b3, 0x7f0304e1, 0x7f0304e2, 0x7f03051e, 0x7f03055b, 0x7f03055d, 0x7f03055e, 0x7f03055f, 0x7f030561, 0x7f030562, 0x7f030563, 0x7f030564, 0x7f03056f, 0x7f030570, 0x7f0305b3, 0x7f0305b4, 0x7f0305b6, 0x7f0305b7, 0x7f0305e9, 0x7f0305f8, 0x7f0305f9, 0x7f0305fa, 0x7f0305fb, 0x7f0305fc, 0x7f0305fd, 0x7f0305fe, 0x7f0305ff, 0x7f030600, 0x7f030601
	};

	/**
	 * Twenty-seven entries, all with the 0x7f03 prefix. An index of 26 reads its last id,
	 * 0x7f0305e8, and 27 or more throws.
	 */
	public static final int[] IDS_F= {
		0x7f030046, 0x7f030052, 0x7f03005c, 0x7f03005d, 0x7f03005e, 0x7f03005f, 0x7f030060, 0x7f030062, 0x7f030063, 0x7f030064, 0x7f030065, 0x7f030066, 0x7f030067, 0x7f030068, 0x7f030069, 0x7f03006a, 0x7f03006b, 0x7f03006c, 0x7f03025b, 0x7f03025c, 0x7f0302a8, 0x7f0303e0, 0x7f0303e4, 0x7f030434, 0x7f030436, 0x7f0305e7, 0x7f0305e8
	};

	public static final int[] IDS_h0= {
		0x01010139, 0x7f030250, 0x7f030274, 0x7f030279, 0x7f0303ef, 0x7f0304c5, 0x7f0304c7, 0x7f0305bf, 0x7f0305c2, 0x7f0305c9
	};

	public static final int[] IDS_r0= {
		0x7f03002b, 0x7f03005a, 0x7f0301bf, 0x7f0301f3, 0x7f0301f4, 0x7f0301f5, 0x7f0301f6, 0x7f0301f7, 0x7f0301f8, 0x7f0301f9, 0x7f030254, 0x7f0303e9, 0x7f03042b, 0x7f030443, 0x7f030445, 0x7f030446, 0x7f030499
	};

	public static final int[] IDS_s0= {
		0x01010140, 0x7f030146, 0x7f030286, 0x7f0304b7, 0x7f0304bf
	};

	/**
	 * Its first five ids (0x0101011f, 0x01010120, 0x01010440, 0x7f03005a, 0x7f030073) match IDS_y6
	 * at indices 0 to 4. At index 5 they diverge: IDS_w0[5] is 0x7f030074, while IDS_y6[5] is
	 * 0x7f030161.
	 */
	public static final int[] IDS_w0= {
		0x0101011f, 0x01010120, 0x01010440, 0x7f03005a, 0x7f030073, 0x7f030074, 0x7f030075, 0x7f030076, 0x7f030077, 0x7f030079, 0x7f03007a, 0x7f03007b, 0x7f03007c, 0x7f030239, 0x7f0303ab, 0x7f0303ac, 0x7f0303ad, 0x7f030443, 0x7f030445, 0x7f030446, 0x7f03044a, 0x7f0304b7, 0x7f0304bf, 0x7f0304c4
	};

	public static final int[] IDS_U0= {
		0x7f030034
	};

	public static final int[] IDS_V0= {
		0x7f03048a, 0x7f0304c2
	};

	public static final int[] IDS_W0= {
		0x0101013f, 0x01010140, 0x7f0300ac, 0x7f0300ad, 0x7f0300ae, 0x7f0300b0, 0x7f0300b1, 0x7f0300b2, 0x7f030156, 0x7f030157, 0x7f030159, 0x7f03015a, 0x7f03015c
	};

	public static final int[] IDS_X0= {
		0x7f0300b4, 0x7f0300b5, 0x7f0300b6, 0x7f0300b7, 0x7f0300b8, 0x7f0300b9, 0x7f0300ba, 0x7f0300bb, 0x7f0300bc, 0x7f0300bd, 0x7f0300be
	};

	public static final int[] IDS_Z0= {
		0x01010108, 0x7f0300c2, 0x7f0300c3, 0x7f0300c4
	};

	/**
	 * Forty-two entries: seven with the 0x0101 prefix at indices 0 to 6, then 0x7f0300c8 at index
	 * 7 and the remaining 0x7f03 ids up to 0x7f030580 at index 41.
	 */
	public static final int[] IDS_a1= {
		0x01010034, 0x01010095, 0x01010098, 0x010100ab, 0x0101011f, 0x0101014f, 0x010101e5, 0x7f0300c8, 0x7f0300c9, 0x7f0300cd, 0x7f0300ce, 0x7f0300d1, 0x7f0300d2, 0x7f0300d3, 0x7f0300d5, 0x7f0300d6, 0x7f0300d7, 0x7f0300d8, 0x7f0300d9, 0x7f0300da, 0x7f0300db, 0x7f0300e0, 0x7f0300e1, 0x7f0300e2, 0x7f0300e4, 0x7f0300f4, 0x7f0300f5, 0x7f0300f6, 0x7f0300f7, 0x7f0300f8, 0x7f0300f9, 0x7f0300fa, 0x7f0301d1, 0x7f030251, 0x7f03025f, 0x7f030264, 0x7f03049c, 0x7f0304b7, 0x7f0304bf, 0x7f0304ca, 0x7f030571, 0x7f030580
	};

	public static final int[] IDS_P1= {
		0x7f0300c7, 0x7f0300dc, 0x7f0300dd, 0x7f0300de, 0x7f0304b4, 0x7f0304d7, 0x7f0304d9
	};

	public static final int[] IDS_Q1= {
		0x7f030275, 0x7f030277, 0x7f030278
	};

	public static final int[] IDS_R1= {
		0x7f0300f0, 0x7f0300f3
	};

	public static final int[] IDS_U1= {
		0x7f0300f1, 0x7f0303ca, 0x7f0304b5
	};

	public static final int[] IDS_Y1= {
		0x7f0300ff, 0x7f030100, 0x7f030101, 0x7f03015d, 0x7f0301e3, 0x7f0301e4, 0x7f0301e5, 0x7f0301e6, 0x7f0301e7, 0x7f0301e8, 0x7f0301e9, 0x7f0301ea, 0x7f0301f2, 0x7f030233, 0x7f0303e3, 0x7f0304a5, 0x7f0304a7, 0x7f030505, 0x7f0305a2, 0x7f0305a4, 0x7f0305a5, 0x7f0305ac, 0x7f0305af, 0x7f0305b2
	};

	public static final int[] IDS_x2= {
		0x7f0302b7, 0x7f0302b8
	};

	public static final int[] IDS_A2= {
		0x010101a5, 0x0101031f, 0x01010647, 0x7f030035, 0x7f0302a4
	};

	public static final int[] IDS_B2= {
		0x01010107, 0x7f030099, 0x7f0300a3, 0x7f0300a4
	};

	/**
	 * One hundred twenty-four entries. It shares a long block of ids with IDS_D2, IDS_F2 and
	 * IDS_k3, but a different number of ids precede that block in each array. As a result
	 * 0x7f0302b9 is IDS_C2[55], IDS_D2[57], IDS_F2[59] and IDS_k3[16], so an index computed
	 * against one of these four reads a different id from the others.
	 */
	public static final int[] IDS_C2= {
		0x010100c4, 0x010100d0, 0x010100dc, 0x010100f4, 0x010100f5, 0x010100f7, 0x010100f8, 0x010100f9, 0x010100fa, 0x0101011f, 0x01010120, 0x0101013f, 0x01010140, 0x0101031f, 0x01010320, 0x01010321, 0x01010322, 0x01010323, 0x01010324, 0x01010325, 0x01010326, 0x01010327, 0x01010328, 0x010103b5, 0x010103b6, 0x010103fa, 0x01010440, 0x7f03003a, 0x7f03003d, 0x7f03006e, 0x7f03006f, 0x7f030070, 0x7f0300c0, 0x7f03014b, 0x7f03014c, 0x7f0301a8, 0x7f030213, 0x7f030214, 0x7f030215, 0x7f030216, 0x7f030217, 0x7f030218, 0x7f030219, 0x7f03021a, 0x7f03021b, 0x7f03021c, 0x7f03021d, 0x7f03021e, 0x7f03021f, 0x7f030221, 0x7f030222, 0x7f030223, 0x7f030224, 0x7f030225, 0x7f030247, 0x7f0302b9, 0x7f0302ba, 0x7f0302bb, 0x7f0302bc, 0x7f0302bd, 0x7f0302be, 0x7f0302bf, 0x7f0302c0, 0x7f0302c1, 0x7f0302c2, 0x7f0302c3, 0x7f0302c4, 0x7f0302c5, 0x7f0302c6, 0x7f0302c7, 0x7f0302c8, 0x7f0302c9, 0x7f0302ca, 0x7f0302cb, 0x7f0302cc, 0x7f0302cd, 0x7f0302ce, 0x7f0302cf, 0x7f0302d0, 0x7f0302d1, 0x7f0302d2, 0x7f0302d3, 0x7f0302d4, 0x7f0302d5, 0x7f0302d6, 0x7f0302d7, 0x7f0302d8, 0x7f0302d9, 0x7f0302da, 0x7f0302db, 0x7f0302dc, 0x7f0302dd, 0x7f0302de, 0x7f0302df, 0x7f0302e0, 0x7f0302e1, 0x7f0302e2, 0x7f0302e3, 0x7f0302e4, 0x7f0302e5, 0x7f0302e6, 0x7f0302e8, 0x7f0302e9, 0x7f0302ea, 0x7f0302eb, 0x7f0302ec, 0x7f0302ed, 0x7f0302ee, 0x7f0302ef, 0x7f0302f0, 0x7f0302f3, 0x7f0302f8, 0x7f030421, 0x7f030422, 0x7f030453, 0x7f03045b, 0x7f030461, 0x7f030485, 0x7f030486, 0x7f030487, 0x7f0305cc, 0x7f0305ce, 0x7f0305d0, 0x7f0305ee
	};

	/**
	 * Starts with 25 ids of the 0x0101 prefix, two fewer than IDS_C2, and adds 0x7f0302b1 at index
	 * 56. This pushes the shared block two places later than in IDS_C2.
	 */
	public static final int[] IDS_D2= {
		0x010100c4, 0x010100d5, 0x010100d6, 0x010100d7, 0x010100d8, 0x010100d9, 0x010100dc, 0x010100f4, 0x010100f5, 0x010100f6, 0x010100f7, 0x010100f8, 0x010100f9, 0x010100fa, 0x0101011f, 0x01010120, 0x0101013f, 0x01010140, 0x010103b3, 0x010103b4, 0x010103b5, 0x010103b6, 0x01010440, 0x0101053b, 0x0101053c, 0x7f03006e, 0x7f03006f, 0x7f030070, 0x7f0300c0, 0x7f0300e8, 0x7f0300e9, 0x7f0300ea, 0x7f0300eb, 0x7f0300ec, 0x7f030148, 0x7f03014b, 0x7f03014c, 0x7f030213, 0x7f030214, 0x7f030215, 0x7f030216, 0x7f030217, 0x7f030218, 0x7f030219, 0x7f03021a, 0x7f03021b, 0x7f03021c, 0x7f03021d, 0x7f03021e, 0x7f03021f, 0x7f030221, 0x7f030222, 0x7f030223, 0x7f030224, 0x7f030225, 0x7f030247, 0x7f0302b1, 0x7f0302b9, 0x7f0302ba, 0x7f0302bb, 0x7f0302bc, 0x7f0302bd, 0x7f0302be, 0x7f0302bf, 0x7f0302c0, 0x7f0302c1, 0x7f0302c2, 0x7f0302c3, 0x7f0302c4, 0x7f0302c5, 0x7f0302c6, 0x7f0302c7, 0x7f0302c8, 0x7f0302c9, 0x7f0302ca, 0x7f0302cb, 0x7f0302cc, 0x7f0302cd, 0x7f0302ce, 0x7f0302cf, 0x7f0302d0, 0x7f0302d1, 0x7f0302d2, 0x7f0302d3, 0x7f0302d4, 0x7f0302d5, 0x7f0302d6, 0x7f0302d7, 0x7f0302d8, 0x7f0302d9, 0x7f0302da, 0x7f0302db, 0x7f0302dc, 0x7f0302dd, 0x7f0302de, 0x7f0302df, 0x7f0302e0, 0x7f0302e1, 0x7f0302e2, 0x7f0302e3, 0x7f0302e4, 0x7f0302e5, 0x7f0302e6, 0x7f0302e8, 0x7f0302e9, 0x7f0302ea, 0x7f0302eb, 0x7f0302ec, 0x7f0302ed, 0x7f0302ee, 0x7f0302ef, 0x7f0302f0, 0x7f0302f3, 0x7f0302f4, 0x7f0302f8
	};

	public static final int[] IDS_E2= {
		0x7f03014e, 0x7f030460
	};

	/**
	 * Twenty-nine ids with the 0x0101 prefix precede the block. Inside it, 0x7f0302cb and
	 * 0x7f0302e2 are absent, so ids after each gap sit one index lower than in IDS_C2 relative to
	 * 0x7f0302b9.
	 */
	public static final int[] IDS_F2= {
		0x010100c4, 0x010100d0, 0x010100dc, 0x010100f4, 0x010100f5, 0x010100f7, 0x010100f8, 0x010100f9, 0x010100fa, 0x0101011f, 0x01010120, 0x0101013f, 0x01010140, 0x010101b5, 0x010101b6, 0x0101031f, 0x01010320, 0x01010321, 0x01010322, 0x01010323, 0x01010324, 0x01010325, 0x01010326, 0x01010327, 0x01010328, 0x010103b5, 0x010103b6, 0x010103fa, 0x01010440, 0x7f03003a, 0x7f03003d, 0x7f03006e, 0x7f03006f, 0x7f030070, 0x7f0300c0, 0x7f030147, 0x7f03014b, 0x7f03014c, 0x7f030191, 0x7f0301a8, 0x7f030213, 0x7f030214, 0x7f030215, 0x7f030216, 0x7f030217, 0x7f030218, 0x7f030219, 0x7f03021a, 0x7f03021b, 0x7f03021c, 0x7f03021d, 0x7f03021e, 0x7f03021f, 0x7f030221, 0x7f030222, 0x7f030223, 0x7f030224, 0x7f030225, 0x7f030247, 0x7f0302b9, 0x7f0302ba, 0x7f0302bb, 0x7f0302bc, 0x7f0302bd, 0x7f0302be, 0x7f0302bf, 0x7f0302c0, 0x7f0302c1, 0x7f0302c2, 0x7f0302c3, 0x7f0302c4, 0x7f0302c5, 0x7f0302c6, 0x7f0302c7, 0x7f0302c8, 0x7f0302c9, 0x7f0302ca, 0x7f0302cc, 0x7f0302cd, 0x7f0302ce, 0x7f0302cf, 0x7f0302d0, 0x7f0302d1, 0x7f0302d2, 0x7f0302d3, 0x7f0302d4, 0x7f0302d5, 0x7f0302d6, 0x7f0302d7, 0x7f0302d8, 0x7f0302d9, 0x7f0302da, 0x7f0302db, 0x7f0302dc, 0x7f0302dd, 0x7f0302de, 0x7f0302df, 0x7f0302e0, 0x7f0302e1, 0x7f0302e3, 0x7f0302e4, 0x7f0302e5, 0x7f0302e6, 0x7f0302e8, 0x7f0302e9, 0x7f0302ea, 0x7f0302eb, 0x7f0302ec, 0x7f0302ed, 0x7f0302ee, 0x7f0302ef, 0x7f0302f0, 0x7f0302f3, 0x7f0302f8, 0x7f030421, 0x7f030422, 0x7f030453, 0x7f03045b, 0x7f030461, 0x7f030487, 0x7f0304f9, 0x7f0305ce, 0x7f0305d0
	};

	public static final int[] IDS_G2= {
		0x7f0302a3, 0x7f030503
	};

	public static final int[] IDS_H2= {
		0x010100b3, 0x7f0302b4, 0x7f0302b5, 0x7f0302b6, 0x7f0302e7, 0x7f0302f1, 0x7f0302f2
	};

	public static final int[] IDS_I2= {
		0x7f030045, 0x7f030178, 0x7f030179, 0x7f03017a, 0x7f03017b, 0x7f03017c, 0x7f03017d, 0x7f03017f, 0x7f030180, 0x7f030181, 0x7f0303eb
	};

	public static final int[] IDS_J2= {
		0x7f030043, 0x7f030044, 0x7f03006d, 0x7f030107, 0x7f0301ad, 0x7f030238, 0x7f0304e0, 0x7f030586
	};

	public static final int[] IDS_K2= {
		0x7f0301bf
	};

	public static final int[] IDS_L2= {
		0x7f0300fe, 0x7f0301bf, 0x7f0301eb, 0x7f0301ec, 0x7f030251, 0x7f0304ca, 0x7f0304cf
	};

	public static final int[] IDS_M2= {
		0x7f030071, 0x7f030072
	};

	public static final int[] IDS_P2= {
		0x0101000e, 0x7f03005a, 0x7f03005b, 0x7f030080, 0x7f0301bf, 0x7f0301d1, 0x7f0301fa, 0x7f0301fb, 0x7f030251, 0x7f03025d, 0x7f0303e2, 0x7f03047b, 0x7f03049c, 0x7f0304b7, 0x7f0304bf, 0x7f0304ca, 0x7f0305e1
	};

	public static final int[] IDS_Q2= {
		0x7f030071
	};

	public static final int[] IDS_S2= {
		0x7f030297, 0x7f0302fe
	};

	public static final int[] IDS_T2= {
		0x7f030228, 0x7f030229, 0x7f03022a, 0x7f03022b, 0x7f03022c, 0x7f03022d, 0x7f03022e, 0x7f03022f
	};

	public static final int[] IDS_U2= {
		0x01010532, 0x01010533, 0x0101053f, 0x0101056f, 0x01010570, 0x7f030226, 0x7f030230, 0x7f030231, 0x7f030232, 0x7f0305d5
	};

	public static final int[] IDS_V2= {
		0x01010109, 0x01010200, 0x7f030235
	};

	/**
	 * IDS_a3 below is this array without its middle entry. Index 1 therefore differs between them:
	 * IDS_Z2[1] is 0x010100d0, while IDS_a3[1] is 0x010100d1, the id found at IDS_Z2[2].
	 */
	public static final int[] IDS_Z2= {
		0x01010003, 0x010100d0, 0x010100d1
	};

	public static final int[] IDS_a3= {
		0x01010003, 0x010100d1
	};

	public static final int[] IDS_b3= {
		0x0101019d, 0x0101019e, 0x010101a1, 0x010101a2, 0x010101a3, 0x010101a4, 0x01010201, 0x0101020b, 0x01010510, 0x01010511, 0x01010512, 0x01010513
	};

	public static final int[] IDS_c3= {
		0x010101a5, 0x01010514
	};

	public static final int[] IDS_d3= {
		0x7f030037, 0x7f03007d, 0x7f030093, 0x7f03015e, 0x7f030173, 0x7f03026d, 0x7f03026e, 0x7f03026f, 0x7f030271, 0x7f030441, 0x7f03049e, 0x7f03049f, 0x7f0304a1, 0x7f0305f0
	};

	public static final int[] IDS_e3= {
		0x7f0303ab, 0x7f0303ac, 0x7f0303ad, 0x7f030443, 0x7f030445, 0x7f030446, 0x7f030448, 0x7f03044a
	};

	public static final int[] IDS_f3= {
		0x0101031f, 0x01010320, 0x01010321, 0x01010322, 0x01010323, 0x01010324, 0x01010325, 0x01010326, 0x01010327, 0x01010328, 0x010103fa, 0x01010440, 0x7f030177, 0x7f030237, 0x7f030421, 0x7f030423, 0x7f0305cc, 0x7f0305ce, 0x7f0305d0
	};

	/**
	 * IDS_i3 matches this array at indices 0 to 15, and both have 21 entries. From index 16 on
	 * they are offset by one id: IDS_g3[16] is 0x7f0305f2 but IDS_i3[16] is 0x7f0305f1, and the
	 * last entries are 0x7f0305f6 and 0x7f0305f5.
	 */
	public static final int[] IDS_g3= {
		0x0101031f, 0x01010322, 0x01010323, 0x01010324, 0x01010325, 0x01010326, 0x01010327, 0x01010328, 0x010103fa, 0x01010440, 0x7f030177, 0x7f030237, 0x7f030421, 0x7f030423, 0x7f0305ce, 0x7f0305d0, 0x7f0305f2, 0x7f0305f3, 0x7f0305f4, 0x7f0305f5, 0x7f0305f6
	};

	public static final int[] IDS_h3= {
		0x7f030177, 0x7f0301a8, 0x7f030237, 0x7f0302a1, 0x7f030423, 0x7f030453, 0x7f030455, 0x7f030456, 0x7f030457, 0x7f030458, 0x7f0304da, 0x7f0305ce
	};

	public static final int[] IDS_i3= {
		0x0101031f, 0x01010322, 0x01010323, 0x01010324, 0x01010325, 0x01010326, 0x01010327, 0x01010328, 0x010103fa, 0x01010440, 0x7f030177, 0x7f030237, 0x7f030421, 0x7f030423, 0x7f0305ce, 0x7f0305d0, 0x7f0305f1, 0x7f0305f2, 0x7f0305f3, 0x7f0305f4, 0x7f0305f5
	};

	public static final int[] IDS_j3= {
		0x7f030237, 0x7f030423, 0x7f030424, 0x7f030425, 0x7f030437, 0x7f030439, 0x7f03043a, 0x7f0305d2, 0x7f0305d3, 0x7f0305d4, 0x7f0305eb, 0x7f0305ec, 0x7f0305ed
	};

	/**
	 * Seventy-six entries. The shared block begins at index 16, after nine 0x0101 ids and seven
	 * 0x7f03 ids. It also has no 0x7f0302db, so positions past 0x7f0302da shift by one compared
	 * with IDS_C2.
	 */
	public static final int[] IDS_k3= {
		0x010100c4, 0x010100f4, 0x010100f5, 0x010100f7, 0x010100f8, 0x010100f9, 0x010100fa, 0x010103b5, 0x010103b6, 0x7f03006e, 0x7f03006f, 0x7f030070, 0x7f0300c0, 0x7f03014b, 0x7f03014c, 0x7f030247, 0x7f0302b9, 0x7f0302ba, 0x7f0302bb, 0x7f0302bc, 0x7f0302bd, 0x7f0302be, 0x7f0302bf, 0x7f0302c0, 0x7f0302c1, 0x7f0302c2, 0x7f0302c3, 0x7f0302c4, 0x7f0302c5, 0x7f0302c6, 0x7f0302c7, 0x7f0302c8, 0x7f0302c9, 0x7f0302ca, 0x7f0302cb, 0x7f0302cc, 0x7f0302cd, 0x7f0302ce, 0x7f0302cf, 0x7f0302d0, 0x7f0302d1, 0x7f0302d2, 0x7f0302d3, 0x7f0302d4, 0x7f0302d5, 0x7f0302d6, 0x7f0302d7, 0x7f0302d8, 0x7f0302d9, 0x7f0302da, 0x7f0302dc, 0x7f0302dd, 0x7f0302de, 0x7f0302df, 0x7f0302e0, 0x7f0302e1, 0x7f0302e2, 0x7f0302e3, 0x7f0302e4, 0x7f0302e5, 0x7f0302e6, 0x7f0302e8, 0x7f0302e9, 0x7f0302ea, 0x7f0302eb, 0x7f0302ec, 0x7f0302ed, 0x7f0302ee, 0x7f0302ef, 0x7f0302f0, 0x7f0302f3, 0x7f0302f8, 0x7f0303e1, 0x7f0303e6, 0x7f0303ee, 0x7f0303f2
	};

	public static final int[] IDS_l3= {
		0x010100af, 0x010100c4, 0x01010126, 0x01010127, 0x01010128, 0x7f03019d, 0x7f0301a2, 0x7f0303e7, 0x7f0304c8
	};

	public static final int[] IDS_m3= {
		0x010100b3, 0x010100f4, 0x010100f5, 0x01010181
	};

	public static final int[] IDS_n3= {
		0x7f030272, 0x7f030276, 0x7f0305c8
	};

	public static final int[] IDS_r3= {
		0x010102ac, 0x010102ad
	};

	public static final int[] IDS_s3= {
		0x7f030053, 0x7f030054, 0x7f030055, 0x7f030056, 0x7f03005a
	};

	public static final int[] IDS_t3= {
		0x7f0303ae, 0x7f0303af, 0x7f0303b0, 0x7f0303b1, 0x7f0303b2, 0x7f0303b3
	};

	public static final int[] IDS_u3= {
		0x01010220, 0x0101048c, 0x7f0301b5, 0x7f0304d2, 0x7f0304d3, 0x7f0304d4, 0x7f0304d5
	};

	public static final int[] IDS_C3= {
		0x010100d4, 0x010101b7, 0x010101b8, 0x010101b9, 0x010101ba, 0x010101e5, 0x7f03005a, 0x7f03005b, 0x7f030167, 0x7f0301bf, 0x7f03025e, 0x7f030260, 0x7f030261, 0x7f030262, 0x7f030265, 0x7f030266, 0x7f03049c, 0x7f0304b7, 0x7f0304bf, 0x7f030506, 0x7f030507, 0x7f0305b1
	};

	public static final int[] IDS_X3= {
		0x0101000e, 0x7f0300c6, 0x7f0304b4, 0x7f0304d9
	};

	public static final int[] IDS_c4= {
		0x0101020d, 0x7f03005a, 0x7f030184, 0x7f030185, 0x7f030186, 0x7f030187, 0x7f030432, 0x7f03048c, 0x7f030606, 0x7f030607, 0x7f030608
	};

	public static final int[] IDS_m4= {
		0x010101b7, 0x010101b8, 0x010101b9, 0x010101ba, 0x7f030284, 0x7f030290, 0x7f030291, 0x7f030298, 0x7f030299, 0x7f03029e
	};

	public static final int[] IDS_x4= {
		0x010101e5, 0x7f0300af, 0x7f0300c8, 0x7f0300ca, 0x7f0300cb, 0x7f0300cc, 0x7f0300cd, 0x7f03049c, 0x7f0304b7, 0x7f0304bf, 0x7f0304fd, 0x7f030506, 0x7f030507
	};

	public static final int[] IDS_y4= {
		0x01010107, 0x7f030099, 0x7f03009b, 0x7f03009d, 0x7f03009e, 0x7f0300a3, 0x7f0300bf, 0x7f0300cf, 0x7f0301d5, 0x7f0301dc, 0x7f0305e3
	};

	public static final int[] IDS_J4= {
		0x7f0304fe, 0x7f0304ff
	};

	public static final int[] IDS_K4= {
		0x7f03019e, 0x7f0301a0, 0x7f0301a1, 0x7f0301a3, 0x7f0302aa
	};

	public static final int[] IDS_L4= {
		0x7f0300a3, 0x7f0305e3
	};

	/**
	 * These two ids appear next to each other, in this order, inside many longer arrays, for
	 * example IDS_a1, IDS_P2 and IDS_V5. Their index in each of those arrays depends on how many
	 * smaller ids come first.
	 */
	public static final int[] IDS_O4= {
		0x7f0304b7, 0x7f0304bf
	};

	public static final int[] IDS_R4= {
		0x7f03058a, 0x7f03058b, 0x7f03058c, 0x7f03058d, 0x7f0305c3, 0x7f0305c4, 0x7f0305c5
	};

	/**
	 * Shares indices 1 and 2 (0x0101057f and 0x7f0302fd) with IDS_d5 and differs only at index 0,
	 * where this array has 0x010104b6 and IDS_d5 has 0x01010034.
	 */
	public static final int[] IDS_Z4= {
		0x010104b6, 0x0101057f, 0x7f0302fd
	};

	public static final int[] IDS_d5= {
		0x01010034, 0x0101057f, 0x7f0302fd
	};

	public static final int[] IDS_h5= {
		0x7f03005a, 0x7f0300f2, 0x7f0302a2
	};

	public static final int[] IDS_i5= {
		0x7f030311, 0x7f030313, 0x7f03042b, 0x7f03050f, 0x7f0305a3
	};

	public static final int[] IDS_o5= {
		0x0101000e, 0x010100d0, 0x01010194, 0x010101de, 0x010101df, 0x010101e0
	};

	/**
	 * Twenty-three entries, of which the first thirteen, at indices 0 to 12, carry the 0x0101
	 * prefix. The 0x7f03 ids start with 0x7f030010 at index 13.
	 */
	public static final int[] IDS_p5= {
		0x01010002, 0x0101000e, 0x010100d0, 0x01010106, 0x01010194, 0x010101de, 0x010101df, 0x010101e1, 0x010101e2, 0x010101e3, 0x010101e4, 0x010101e5, 0x0101026f, 0x7f030010, 0x7f030024, 0x7f030026, 0x7f030036, 0x7f03014f, 0x7f030265, 0x7f030266, 0x7f030435, 0x7f0304c6, 0x7f0305b9
	};

	public static final int[] IDS_q5= {
		0x010100ae, 0x0101012c, 0x0101012d, 0x0101012e, 0x0101012f, 0x01010130, 0x01010131, 0x7f03047a, 0x7f030508
	};

	public static final int[] IDS_r5= {
		0x7f0303f3, 0x7f0303f4, 0x7f0303f5, 0x7f0303f6, 0x7f0303f7, 0x7f0303f8
	};

	public static final int[] IDS_s5= {
		0x7f03003a, 0x7f03003d, 0x7f0301a8, 0x7f030420, 0x7f030422, 0x7f030453, 0x7f030485, 0x7f030486, 0x7f030487, 0x7f0305ce
	};

	public static final int[] IDS_t5= {
		0x7f030438, 0x7f03043b
	};

	public static final int[] IDS_u5= {
		0x7f030040, 0x7f030174, 0x7f0302b1, 0x7f0303f9, 0x7f030421, 0x7f0304cb
	};

	public static final int[] IDS_v5= {
		0x7f030188, 0x7f0302b2
	};

	public static final int[] IDS_w5= {
		0x7f030541, 0x7f030542, 0x7f030543
	};

	public static final int[] IDS_x5= {
		0x01010155, 0x01010159, 0x010101a5, 0x7f0303aa, 0x7f0304b7
	};

	public static final int[] IDS_D5= {
		0x7f030027, 0x7f03005a, 0x7f0301bf, 0x7f030282, 0x7f030283, 0x7f030288, 0x7f030289, 0x7f03028d, 0x7f03028e, 0x7f03028f, 0x7f03029b, 0x7f03029c, 0x7f03029d, 0x7f03029e, 0x7f0302a7, 0x7f0303e8
	};

	public static final int[] IDS_U5= {
		0x7f03024a, 0x7f03028b, 0x7f0303ea, 0x7f030443, 0x7f030448, 0x7f03044a, 0x7f0304b7, 0x7f0304bf
	};

	/**
	 * Thirty-six entries, four with the 0x0101 prefix. 0x7f030083 is at index 4 and 0x7f0305ba
	 * closes the array at index 35.
	 */
	public static final int[] IDS_V5= {
		0x010100b3, 0x010100d4, 0x010100dd, 0x0101011f, 0x7f030083, 0x7f0301a0, 0x7f0301a1, 0x7f0301b3, 0x7f0301bf, 0x7f03024a, 0x7f030283, 0x7f030285, 0x7f030287, 0x7f030288, 0x7f030289, 0x7f03028a, 0x7f03028f, 0x7f030290, 0x7f030291, 0x7f030292, 0x7f030293, 0x7f030294, 0x7f030295, 0x7f030296, 0x7f03029a, 0x7f03029c, 0x7f03029e, 0x7f03029f, 0x7f0303e8, 0x7f0304b7, 0x7f0304bf, 0x7f030509, 0x7f03050a, 0x7f03050b, 0x7f03050c, 0x7f0305ba
	};

	public static final int[] IDS_W5= {
		0x7f0300ef, 0x7f03053f
	};

	public static final int[] IDS_X5= {
		0x7f030047, 0x7f0301a5, 0x7f0301a6, 0x7f0301a7, 0x7f0302fc, 0x7f0303dd, 0x7f0303e5, 0x7f030426, 0x7f030430, 0x7f03043d, 0x7f03049d, 0x7f0304e9, 0x7f0304ea, 0x7f0304eb, 0x7f0304ec, 0x7f0304ed, 0x7f0305bb, 0x7f0305bc, 0x7f0305bd
	};

	public static final int[] IDS_Y5= {
		0x01010176, 0x010102c9, 0x7f030440
	};

	public static final int[] IDS_Z5= {
		0x7f0304fa
	};

	public static final int[] IDS_a6= {
		0x010100dc, 0x0101031f, 0x7f0302db, 0x7f030421, 0x7f0305ee
	};

	public static final int[] IDS_b6= {
		0x7f0303ca
	};

	public static final int[] IDS_d6= {
		0x7f0303f0, 0x7f0305e6
	};

	public static final int[] IDS_e6= {
		0x7f030442, 0x7f030449
	};

	public static final int[] IDS_f6= {
		0x010100c4, 0x010100eb, 0x010100f1, 0x7f0301fc, 0x7f0301fd, 0x7f0301fe, 0x7f0301ff, 0x7f030200, 0x7f0302b3, 0x7f03049b, 0x7f0304df, 0x7f0304ef
	};

	public static final int[] IDS_h6= {
		0x7f03027c
	};

	public static final int[] IDS_i6= {
		0x7f030078
	};

	public static final int[] IDS_k6= {
		0x01010034, 0x0101014f, 0x01010150, 0x7f03005a, 0x7f030189, 0x7f03018b, 0x7f0301bf, 0x7f030234, 0x7f030252, 0x7f03042b, 0x7f030506, 0x7f030507, 0x7f0305a1
	};

	public static final int[] IDS_l6= {
		0x01010034, 0x010100da, 0x0101011f, 0x0101014f, 0x01010150, 0x01010220, 0x01010264, 0x7f03003b, 0x7f03003c, 0x7f030049, 0x7f030050, 0x7f03005a, 0x7f0300f4, 0x7f030145, 0x7f03018a, 0x7f03023a, 0x7f03024a, 0x7f030252, 0x7f030267, 0x7f0302b0, 0x7f030488, 0x7f030489, 0x7f0304a8, 0x7f0304a9, 0x7f0304aa, 0x7f03050d, 0x7f030516, 0x7f0305e2, 0x7f0305ef
	};

	public static final int[] IDS_m6= {
		0x7f030162, 0x7f030163, 0x7f030164, 0x7f030165, 0x7f030166, 0x7f030168, 0x7f030169, 0x7f03016a, 0x7f03016b, 0x7f03016c
	};

	public static final int[] IDS_x6= {
		0x7f030156, 0x7f030157, 0x7f030158, 0x7f030159, 0x7f03015a, 0x7f03015b, 0x7f03015c, 0x7f0304b7, 0x7f0304bf, 0x7f030506, 0x7f030507
	};

	public static final int[] IDS_y6= {
		0x0101011f, 0x01010120, 0x01010440, 0x7f03005a, 0x7f030073, 0x7f030161, 0x7f0304b7, 0x7f0304bf
	};

	/**
	 * Thirty entries, the first five with the 0x0101 prefix. Valid indices run 0 to 29.
	 */
	public static final int[] IDS_E6= {
		0x0101000e, 0x01010024, 0x01010146, 0x010102de, 0x010102df, 0x7f030248, 0x7f030249, 0x7f0302a5, 0x7f0302a6, 0x7f0303f1, 0x7f030587, 0x7f030588, 0x7f030589, 0x7f03058e, 0x7f03058f, 0x7f030590, 0x7f030594, 0x7f030595, 0x7f030596, 0x7f030597, 0x7f030598, 0x7f03059c, 0x7f03059d, 0x7f03059e, 0x7f0305bf, 0x7f0305c0, 0x7f0305c1, 0x7f0305c6, 0x7f0305c7, 0x7f0305c8
	};

	public static final int[] IDS_F6= {
		0x7f0304dc, 0x7f0304dd, 0x7f0304de
	};

	public static final int[] IDS_G6= {
		0x0101011f, 0x7f030025, 0x7f03003e, 0x7f030057, 0x7f03005a, 0x7f03005b, 0x7f0301bf, 0x7f0303de, 0x7f0304b7, 0x7f0304bf
	};

	public static final int[] IDS_R6= {
		0x010100b2, 0x01010176, 0x0101017b, 0x01010262, 0x7f030469
	};

	public static final int[] IDS_S6= {
		0x010100d0, 0x7f03014d
	};

	public static final int[] IDS_T6= {
		0x0101011c, 0x01010194, 0x01010195, 0x01010196, 0x0101030c, 0x0101030d
	};

	public static final int[] IDS_U6= {
		0x01010199
	};

	public static final int[] IDS_V6= {
		0x7f03018c
	};

	public static final int[] IDS_W6= {
		0x01010124, 0x01010125, 0x01010142, 0x7f0304cd, 0x7f0304e8, 0x7f03051a, 0x7f03051b, 0x7f03051f, 0x7f030591, 0x7f030592, 0x7f030593, 0x7f0305be, 0x7f0305ca, 0x7f0305cb
	};

	public static final int[] IDS_X6= {
		0x7f0305e3
	};

	public static final int[] IDS_Y6= {
		0x01010002, 0x010100f2, 0x0101014f
	};

	/**
	 * Twenty-seven entries, all with the 0x7f03 prefix. Up to index 21 each id is 0x7f030522 plus
	 * its index (index 21 is 0x7f030537). Because 0x7f030538 and 0x7f03053b are absent, that
	 * arithmetic stops holding from index 22, which holds 0x7f030539.
	 */
	public static final int[] IDS_Z6= {
		0x7f030522, 0x7f030523, 0x7f030524, 0x7f030525, 0x7f030526, 0x7f030527, 0x7f030528, 0x7f030529, 0x7f03052a, 0x7f03052b, 0x7f03052c, 0x7f03052d, 0x7f03052e, 0x7f03052f, 0x7f030530, 0x7f030531, 0x7f030532, 0x7f030533, 0x7f030534, 0x7f030535, 0x7f030536, 0x7f030537, 0x7f030539, 0x7f03053a, 0x7f03053c, 0x7f03053d, 0x7f03053e
	};

	public static final int[] IDS_a7= {
		0x01010095, 0x01010096, 0x01010097, 0x01010098, 0x0101009a, 0x0101009b, 0x01010161, 0x01010162, 0x01010163, 0x01010164, 0x010103ac, 0x01010585, 0x7f030227, 0x7f030231, 0x7f030544, 0x7f03057b
	};

	public static final int[] IDS_o7= {
		0x7f030576
	};

	/**
	 * Seventy-four entries, so 73, the largest CONST_ value, is its last valid index and reads
	 * 0x7f030515. Seven ids with the 0x0101 prefix fill indices 0 to 6.
	 */
	public static final int[] IDS_q7= {
		0x0101000e, 0x0101009a, 0x0101011f, 0x0101013f, 0x01010150, 0x01010157, 0x0101015a, 0x7f030088, 0x7f030089, 0x7f03008a, 0x7f03008b, 0x7f03008c, 0x7f03008d, 0x7f03008e, 0x7f03008f, 0x7f030090, 0x7f030091, 0x7f030092, 0x7f03016d, 0x7f03016e, 0x7f03016f, 0x7f030170, 0x7f030171, 0x7f030172, 0x7f030175, 0x7f030176, 0x7f0301c7, 0x7f0301c8, 0x7f0301c9, 0x7f0301ca, 0x7f0301cb, 0x7f0301cc, 0x7f0301cd, 0x7f0301ce, 0x7f0301d6, 0x7f0301d7, 0x7f0301d8, 0x7f0301d9, 0x7f0301da, 0x7f0301db, 0x7f0301dd, 0x7f0301de, 0x7f0301e2, 0x7f03024c, 0x7f03024d, 0x7f03024e, 0x7f03024f, 0x7f030255, 0x7f030256, 0x7f030257, 0x7f030258, 0x7f03044e, 0x7f03044f, 0x7f030450, 0x7f030451, 0x7f030452, 0x7f03045d, 0x7f03045e, 0x7f03045f, 0x7f030477, 0x7f030478, 0x7f030479, 0x7f0304b7, 0x7f0304bf, 0x7f0304f2, 0x7f0304f3, 0x7f0304f4, 0x7f0304f5, 0x7f0304f6, 0x7f0304f7, 0x7f0304f8, 0x7f030513, 0x7f030514, 0x7f030515
	};

	public static final int[] IDS_L8= {
		0x01010034, 0x7f0301cf, 0x7f0301d0
	};

	public static final int[] IDS_P8= {
		0x010100af, 0x01010140, 0x7f03009a, 0x7f0300fc, 0x7f0300fd, 0x7f030150, 0x7f030151, 0x7f030152, 0x7f030153, 0x7f030154, 0x7f030155, 0x7f030310, 0x7f030312, 0x7f0303df, 0x7f0303e8, 0x7f030429, 0x7f03042a, 0x7f030469, 0x7f03050e, 0x7f030510, 0x7f030511, 0x7f0305a2, 0x7f0305a6, 0x7f0305a7, 0x7f0305a8, 0x7f0305a9, 0x7f0305aa, 0x7f0305ab, 0x7f0305ad, 0x7f0305ae
	};

	public static final int[] IDS_Q8= {
		0x01010034, 0x01010098, 0x010100d5, 0x010100f6, 0x0101013f, 0x01010140, 0x0101014f, 0x7f03005a, 0x7f0304c9
	};

	public static final int[] IDS_R8= {
		0x01010320, 0x01010321, 0x01010322, 0x01010323, 0x01010324, 0x01010325, 0x01010326, 0x01010327, 0x01010328, 0x010103fa, 0x01010440, 0x7f0305cc
	};

	public static final int[] IDS_S8= {
		0x010100d0, 0x7f03004f, 0x7f030149, 0x7f03014a, 0x7f0301b9, 0x7f0302b2, 0x7f03041e, 0x7f030453, 0x7f0304f0, 0x7f0305cd, 0x7f0305cf
	};

	public static final int[] IDS_T8= {
		0x7f03014d, 0x7f030495, 0x7f030496, 0x7f030497, 0x7f030498
	};

	public static final int[] IDS_U8= {
		0x01010000, 0x010100da, 0x7f030444, 0x7f030447, 0x7f030585
	};

	public static final int[] IDS_V8= {
		0x010100d4, 0x7f03005a, 0x7f03005b
	};

	public static final int[] IDS_W8= {
		0x010100c4
	};

	/**
	 * Three ids, all with the 0x0101 prefix. Its first id, 0x010100d0, is also index 0 of IDS_S6
	 * and IDS_S8, index 1 of IDS_i, and index 2 of IDS_o5.
	 */
	public static final int[] IDS_X8= {
		0x010100d0, 0x010100f2, 0x010100f3
	};

// Indices into the attribute id arrays
	public static final int CONST_A0= 3;
	/**
	 * Every CONST_ value, including CONST_A0 above, lies between 0 and 73. A value is usable only
	 * with an array longer than it: 73 needs at least 74 entries, which IDS_E and IDS_q7 have,
	 * while IDS_a with 29 would throw. These are constant expressions, so code that reads them
	 * takes the number when it is built and must be rebuilt after a value here changes.
	 */
	public static final int CONST_A1= 26;
	public static final int CONST_A3= 5;
	public static final int CONST_A4= 1;
	public static final int CONST_A5= 2;
	public static final int CONST_A6= 3;
	public static final int CONST_A7= 9;
	/**
	 * CONST_A8 (61) follows straight on from CONST_z8 (60). CONST_B8 then jumps to 64, so no
	 * constant in this class holds 62 or 63, and CONST_B8 through CONST_K8 rise by one to 73.
	 */
	public static final int CONST_A8= 61;
	public static final int CONST_B0= 4;
	public static final int CONST_B1= 27;
	public static final int CONST_B3= 6;
	public static final int CONST_B4= 2;
	public static final int CONST_B5= 3;
	public static final int CONST_B6= 4;
	public static final int CONST_B7= 10;
	public static final int CONST_B8= 64;
	public static final int CONST_C0= 5;
	public static final int CONST_C1= 28;
	public static final int CONST_C4= 3;
	public static final int CONST_C5= 4;
	public static final int CONST_C6= 5;
	public static final int CONST_C7= 11;
	public static final int CONST_C8= 65;
	public static final int CONST_D0= 6;
	public static final int CONST_D1= 29;
	/**
	 * CONST_D3 restarts at 0, and the uppercase 3-suffixed names count up by one to CONST_T3 (16)
	 * before CONST_U3 jumps to 19. A separate run, CONST_v3 to CONST_z3 (0 to 4), carries on into
	 * CONST_A3 (5) and CONST_B3 (6).
	 */
	public static final int CONST_D3= 0;
	public static final int CONST_D4= 4;
	public static final int CONST_D6= 6;
	public static final int CONST_D7= 12;
	public static final int CONST_D8= 66;
	public static final int CONST_E0= 7;
	public static final int CONST_E1= 30;
	public static final int CONST_E3= 1;
	/**
	 * Skips 5 within the run CONST_z4 (0), CONST_A4 to CONST_D4 (1 to 4), CONST_E4 to CONST_I4 (6
	 * to 10). Adding one to a neighbour's value does not reliably give the next name's value, so
	 * take each number from its own declaration.
	 */
	public static final int CONST_E4= 6;
	public static final int CONST_E5= 0;
	public static final int CONST_E7= 13;
	public static final int CONST_E8= 67;
	public static final int CONST_F0= 8;
	public static final int CONST_F1= 31;
	public static final int CONST_F3= 2;
	public static final int CONST_F4= 7;
	public static final int CONST_F5= 1;
	public static final int CONST_F7= 14;
	public static final int CONST_F8= 68;
	/**
	 * Opens the unsuffixed run CONST_G to CONST_Z (0 to 19), which continues without a break into
	 * CONST_a0 (20) through CONST_g0 (26). Many other constants share these numbers; for example,
	 * 19 is also CONST_t1, CONST_s2 and CONST_U3.
	 */
	public static final int CONST_G= 0;
	public static final int CONST_G0= 9;
	public static final int CONST_G1= 32;
	public static final int CONST_G3= 3;
	public static final int CONST_G4= 8;
	public static final int CONST_G5= 2;
	public static final int CONST_G7= 15;
	public static final int CONST_G8= 69;
	public static final int CONST_H= 1;
	public static final int CONST_H0= 10;
	public static final int CONST_H1= 33;
	public static final int CONST_H3= 4;
	public static final int CONST_H4= 9;
	public static final int CONST_H5= 3;
	public static final int CONST_H6= 0;
	public static final int CONST_H7= 16;
	public static final int CONST_H8= 70;
	public static final int CONST_I= 2;
	public static final int CONST_I0= 11;
	public static final int CONST_I1= 34;
	public static final int CONST_I3= 5;
	public static final int CONST_I4= 10;
	public static final int CONST_I5= 4;
	public static final int CONST_I6= 1;
	public static final int CONST_I7= 17;
	public static final int CONST_I8= 71;
	public static final int CONST_J= 3;
	public static final int CONST_J0= 12;
	public static final int CONST_J1= 35;
	public static final int CONST_J3= 6;
	public static final int CONST_J5= 5;
	public static final int CONST_J6= 2;
	public static final int CONST_J7= 18;
	public static final int CONST_J8= 72;
	public static final int CONST_K= 4;
	public static final int CONST_K0= 13;
	public static final int CONST_K1= 36;
	public static final int CONST_K3= 7;
	public static final int CONST_K5= 6;
	public static final int CONST_K6= 3;
	public static final int CONST_K7= 19;
	public static final int CONST_K8= 73;
	public static final int CONST_L= 5;
	public static final int CONST_L0= 14;
	public static final int CONST_L1= 37;
	public static final int CONST_L3= 8;
	public static final int CONST_L5= 7;
	public static final int CONST_L6= 4;
	public static final int CONST_L7= 20;
	public static final int CONST_M= 6;
	public static final int CONST_M0= 15;
	/**
	 * Skips 38, so the suffix-1 names climb to CONST_L1 (37) and then continue as CONST_M1 to
	 * CONST_O1 (39 to 41).
	 */
	public static final int CONST_M1= 39;
	public static final int CONST_M3= 9;
	public static final int CONST_M4= 0;
	public static final int CONST_M5= 8;
	public static final int CONST_M6= 5;
	public static final int CONST_M7= 21;
	/**
	 * CONST_M8, CONST_N8 and CONST_O8 form their own 0 to 2 run, separate from the 8-suffixed
	 * names starting at CONST_a8, which hold 35 to 73.
	 */
	public static final int CONST_M8= 0;
	public static final int CONST_N= 7;
	public static final int CONST_N0= 16;
	public static final int CONST_N1= 40;
	public static final int CONST_N2= 0;
	public static final int CONST_N3= 10;
	public static final int CONST_N4= 1;
	public static final int CONST_N5= 9;
	public static final int CONST_N6= 6;
	public static final int CONST_N7= 22;
	public static final int CONST_N8= 1;
	public static final int CONST_O= 8;
	public static final int CONST_O0= 17;
	public static final int CONST_O1= 41;
	public static final int CONST_O2= 1;
	public static final int CONST_O3= 11;
	public static final int CONST_O5= 10;
	public static final int CONST_O6= 7;
	public static final int CONST_O7= 23;
	public static final int CONST_O8= 2;
	public static final int CONST_P= 9;
	public static final int CONST_P0= 18;
	public static final int CONST_P3= 12;
	public static final int CONST_P4= 0;
	public static final int CONST_P5= 11;
	public static final int CONST_P6= 8;
	public static final int CONST_P7= 24;
	public static final int CONST_Q= 10;
	public static final int CONST_Q0= 19;
	public static final int CONST_Q3= 13;
	public static final int CONST_Q4= 1;
	public static final int CONST_Q5= 12;
	public static final int CONST_Q6= 9;
	public static final int CONST_Q7= 25;
	public static final int CONST_R= 11;
	public static final int CONST_R0= 20;
	public static final int CONST_R2= 0;
	public static final int CONST_R3= 14;
	public static final int CONST_R5= 13;
	public static final int CONST_R7= 26;
	public static final int CONST_S= 12;
	public static final int CONST_S0= 21;
	public static final int CONST_S1= 0;
	public static final int CONST_S3= 15;
	public static final int CONST_S4= 0;
	public static final int CONST_S5= 14;
	public static final int CONST_S7= 27;
	public static final int CONST_T= 13;
	/**
	 * Skips 22, so the run that begins at CONST_x0 (0), continues through CONST_A0 (3) and reaches
	 * CONST_S0 (21) ends here at 23. CONST_T0 holds the same value as CONST_d0.
	 */
	public static final int CONST_T0= 23;
	public static final int CONST_T1= 1;
	public static final int CONST_T3= 16;
	public static final int CONST_T4= 1;
	public static final int CONST_T5= 15;
	public static final int CONST_T7= 28;
	public static final int CONST_U= 14;
	public static final int CONST_U3= 19;
	public static final int CONST_U4= 2;
	public static final int CONST_U7= 29;
	public static final int CONST_V= 15;
	public static final int CONST_V1= 0;
	public static final int CONST_V3= 20;
	public static final int CONST_V4= 3;
	public static final int CONST_V7= 30;
	public static final int CONST_W= 16;
	public static final int CONST_W1= 1;
	public static final int CONST_W2= 0;
	public static final int CONST_W3= 21;
	public static final int CONST_W4= 4;
	public static final int CONST_W7= 31;
	public static final int CONST_X= 17;
	public static final int CONST_X1= 2;
	public static final int CONST_X2= 1;
	public static final int CONST_X4= 5;
	public static final int CONST_X7= 32;
	public static final int CONST_Y= 18;
	public static final int CONST_Y0= 0;
	public static final int CONST_Y2= 2;
	public static final int CONST_Y3= 0;
	public static final int CONST_Y4= 6;
	public static final int CONST_Y7= 33;
	public static final int CONST_Z= 19;
	public static final int CONST_Z1= 0;
	public static final int CONST_Z3= 1;
	public static final int CONST_Z7= 34;
	public static final int CONST_a0= 20;
	/**
	 * CONST_a2 starts at 1, and the lowercase 2-suffixed names climb by one to CONST_w2 (23).
	 * CONST_y2 and CONST_z2 restart at 0 and 1.
	 */
	public static final int CONST_a2= 1;
	public static final int CONST_a4= 2;
	public static final int CONST_a5= 0;
	/**
	 * CONST_a8 (35) picks up directly after CONST_Z7 (34), and the 8-suffixed lowercase names then
	 * rise by one to CONST_z8 (60).
	 */
	public static final int CONST_a8= 35;
	public static final int CONST_b0= 21;
	/**
	 * Begins the suffix-1 run that goes through CONST_z1 (25) and on into CONST_A1 (26). CONST_c1
	 * is 1 but CONST_d1 is 3, so this run holds no 2.
	 */
	public static final int CONST_b1= 0;
	public static final int CONST_b2= 2;
	public static final int CONST_b4= 3;
	public static final int CONST_b5= 1;
	public static final int CONST_b7= 0;
	public static final int CONST_b8= 36;
	public static final int CONST_c0= 22;
	public static final int CONST_c1= 1;
	public static final int CONST_c2= 3;
	public static final int CONST_c5= 2;
	public static final int CONST_c6= 0;
	public static final int CONST_c7= 1;
	public static final int CONST_c8= 37;
	public static final int CONST_d0= 23;
	public static final int CONST_d1= 3;
	public static final int CONST_d2= 4;
	public static final int CONST_d4= 1;
	public static final int CONST_d7= 2;
	public static final int CONST_d8= 38;
	public static final int CONST_e0= 24;
	public static final int CONST_e1= 4;
	public static final int CONST_e2= 5;
	public static final int CONST_e4= 2;
	public static final int CONST_e5= 0;
	public static final int CONST_e7= 3;
	public static final int CONST_e8= 39;
	public static final int CONST_f0= 25;
	public static final int CONST_f1= 5;
	public static final int CONST_f2= 6;
	public static final int CONST_f4= 3;
	public static final int CONST_f5= 1;
	public static final int CONST_f7= 4;
	public static final int CONST_f8= 40;
	public static final int CONST_g0= 26;
	public static final int CONST_g1= 6;
	public static final int CONST_g2= 7;
	public static final int CONST_g4= 4;
	public static final int CONST_g5= 2;
	public static final int CONST_g6= 0;
	public static final int CONST_g7= 5;
	public static final int CONST_g8= 41;
	public static final int CONST_h1= 7;
	public static final int CONST_h2= 8;
	public static final int CONST_h4= 5;
	public static final int CONST_h7= 6;
	public static final int CONST_h8= 42;
	public static final int CONST_i0= 1;
	public static final int CONST_i1= 8;
	public static final int CONST_i2= 9;
	/**
	 * Skips 6. The lowercase 4-suffixed names run CONST_d4 to CONST_h4 (1 to 5), then CONST_i4 to
	 * CONST_l4 (7 to 10). CONST_a4 (2) and CONST_b4 (3) stand apart, as does CONST_n4 to CONST_w4
	 * (0 to 9).
	 */
	public static final int CONST_i4= 7;
	public static final int CONST_i7= 7;
	public static final int CONST_i8= 43;
	public static final int CONST_j0= 2;
	public static final int CONST_j1= 9;
	public static final int CONST_j2= 10;
	public static final int CONST_j4= 8;
	public static final int CONST_j5= 0;
	public static final int CONST_j6= 0;
	public static final int CONST_j7= 8;
	public static final int CONST_j8= 44;
	public static final int CONST_k0= 3;
	public static final int CONST_k1= 10;
	public static final int CONST_k2= 11;
	public static final int CONST_k4= 9;
	public static final int CONST_k5= 1;
	public static final int CONST_k7= 9;
	public static final int CONST_k8= 45;
	public static final int CONST_l= 0;
	public static final int CONST_l0= 4;
	public static final int CONST_l1= 11;
	public static final int CONST_l2= 12;
	public static final int CONST_l4= 10;
	public static final int CONST_l5= 2;
	public static final int CONST_l7= 10;
	public static final int CONST_l8= 46;
	public static final int CONST_m= 1;
	public static final int CONST_m0= 5;
	public static final int CONST_m1= 12;
	public static final int CONST_m2= 13;
	public static final int CONST_m5= 3;
	/**
	 * The run CONST_b7 to CONST_l7 (0 to 10) ends with gaps: CONST_m7 is 12, skipping 11, and
	 * CONST_n7 is 14, skipping 13.
	 */
	public static final int CONST_m7= 12;
	public static final int CONST_m8= 47;
	public static final int CONST_n= 2;
	public static final int CONST_n0= 6;
	public static final int CONST_n1= 13;
	public static final int CONST_n2= 14;
	public static final int CONST_n4= 0;
	public static final int CONST_n5= 4;
	public static final int CONST_n6= 0;
	public static final int CONST_n7= 14;
	public static final int CONST_n8= 48;
	public static final int CONST_o= 3;
	public static final int CONST_o0= 7;
	public static final int CONST_o1= 14;
	public static final int CONST_o2= 15;
	public static final int CONST_o3= 0;
	public static final int CONST_o4= 1;
	public static final int CONST_o6= 1;
	public static final int CONST_o8= 49;
	public static final int CONST_p= 4;
	public static final int CONST_p0= 8;
	public static final int CONST_p1= 15;
	public static final int CONST_p2= 16;
	public static final int CONST_p3= 1;
	public static final int CONST_p4= 2;
	public static final int CONST_p6= 2;
	public static final int CONST_p7= 0;
	public static final int CONST_p8= 50;
	public static final int CONST_q= 5;
	public static final int CONST_q0= 9;
	public static final int CONST_q1= 16;
	public static final int CONST_q2= 17;
	public static final int CONST_q3= 2;
	public static final int CONST_q4= 3;
	public static final int CONST_q6= 3;
	public static final int CONST_q8= 51;
	public static final int CONST_r= 6;
	public static final int CONST_r1= 17;
	public static final int CONST_r2= 18;
	public static final int CONST_r4= 4;
	public static final int CONST_r6= 4;
	/**
	 * CONST_r7 to CONST_z7 count 0 to 8 and continue into CONST_A7 (9) through CONST_Z7 (34).
	 * CONST_p7, just above, also holds 0 on its own.
	 */
	public static final int CONST_r7= 0;
	public static final int CONST_r8= 52;
	public static final int CONST_s= 7;
	public static final int CONST_s1= 18;
	public static final int CONST_s2= 19;
	public static final int CONST_s4= 5;
	public static final int CONST_s6= 5;
	public static final int CONST_s7= 1;
	public static final int CONST_s8= 53;
	public static final int CONST_t= 8;
	public static final int CONST_t0= 0;
	public static final int CONST_t1= 19;
	public static final int CONST_t2= 20;
	public static final int CONST_t4= 6;
	public static final int CONST_t6= 6;
	public static final int CONST_t7= 2;
	public static final int CONST_t8= 54;
	public static final int CONST_u0= 1;
	public static final int CONST_u1= 20;
	public static final int CONST_u2= 21;
	public static final int CONST_u4= 7;
	public static final int CONST_u6= 7;
	public static final int CONST_u7= 3;
	public static final int CONST_u8= 55;
	public static final int CONST_v0= 2;
	public static final int CONST_v1= 21;
	public static final int CONST_v2= 22;
	public static final int CONST_v3= 0;
	public static final int CONST_v4= 8;
	public static final int CONST_v6= 8;
	public static final int CONST_v7= 4;
	public static final int CONST_v8= 56;
	/**
	 * CONST_w, CONST_x and CONST_y hold 0 to 2. This is separate from the CONST_l to CONST_t run
	 * (0 to 8) declared a few names earlier.
	 */
	public static final int CONST_w= 0;
	public static final int CONST_w1= 22;
	public static final int CONST_w2= 23;
	public static final int CONST_w3= 1;
	public static final int CONST_w4= 9;
	public static final int CONST_w6= 9;
	public static final int CONST_w7= 5;
	public static final int CONST_w8= 57;
	public static final int CONST_x= 1;
	/**
	 * CONST_x0 to CONST_z0 (0 to 2) lead straight into CONST_A0 (3). CONST_t0 to CONST_v0 repeat 0
	 * to 2 separately, and CONST_i0 to CONST_q0 count 1 to 9.
	 */
	public static final int CONST_x0= 0;
	public static final int CONST_x1= 23;
	public static final int CONST_x3= 2;
	public static final int CONST_x7= 6;
	public static final int CONST_x8= 58;
	public static final int CONST_y= 2;
	public static final int CONST_y0= 1;
	public static final int CONST_y1= 24;
	public static final int CONST_y2= 0;
	public static final int CONST_y3= 3;
	/**
	 * CONST_y5 (0) and CONST_z5 (1) run on into CONST_A5 to CONST_C5 (2 to 4). CONST_E5 to
	 * CONST_T5 count 0 to 15 on their own, and CONST_a5, CONST_e5 and CONST_j5 each start further
	 * short runs at 0.
	 */
	public static final int CONST_y5= 0;
	public static final int CONST_y7= 7;
	public static final int CONST_y8= 59;
	public static final int CONST_z0= 2;
	public static final int CONST_z1= 25;
	public static final int CONST_z2= 1;
	public static final int CONST_z3= 4;
	public static final int CONST_z4= 0;
	public static final int CONST_z5= 1;
	/**
	 * CONST_z6 (2) leads into CONST_A6 to CONST_D6 (3 to 6). The other 6-suffixed groups, CONST_H6
	 * to CONST_Q6 and CONST_n6 to CONST_w6, each count 0 to 9.
	 */
	public static final int CONST_z6= 2;
	public static final int CONST_z7= 8;
	public static final int CONST_z8= 60;
}
