package app.component;

/**
 * Holder of mutable static int fields, one per name. The class cannot be instantiated directly.
 * None of the fields is final, so none is a compile-time constant. Callers get the value stored
 * when they read it, and any assignment changes it for every later reader. They also cannot appear
 * as switch case labels.
 */
public abstract class StringIds {
    /**
     * Uppercase names come first. A digit suffix separates fields that share a letter.
     */
    public static int stringA = 2131951763;
    public static int stringA0 = 2131952416;
    public static int stringB = 2131951764;
    public static int stringB0 = 2131952417;
    public static int stringC = 2131951765;
    public static int stringC0 = 2131952419;
    public static int stringD = 2131951772;
    public static int stringD0 = 2131952421;
    public static int stringE = 2131951789;
    public static int stringE0 = 2131952425;
    public static int stringF = 2131951799;
    public static int stringF0 = 2131952427;
    public static int stringG = 2131951812;
    public static int stringG0 = 2131952428;
    public static int stringH = 2131951821;
    public static int stringH0 = 2131952429;
    public static int stringI = 2131951824;
    public static int stringI0 = 2131952431;
    public static int stringJ = 2131951826;
    public static int stringJ0 = 2131952432;
    public static int stringK = 2131951827;
    public static int stringK0 = 2131952480;
    public static int stringL = 2131951828;
    public static int stringL0 = 2131952485;
    public static int stringM = 2131951829;
    public static int stringM0 = 2131952486;
    public static int stringN = 2131951830;
    public static int stringN0 = 2131952492;
    public static int stringO = 2131951831;
    public static int stringO0 = 2131952511;
    public static int stringP = 2131951832;
    public static int stringP0 = 2131952515;
    public static int stringQ = 2131951834;
    public static int stringQ0 = 2131952522;
    public static int stringR = 2131951835;
    public static int stringR0 = 2131952526;
    public static int stringS = 2131951836;
    public static int stringS0 = 2131952548;
    public static int stringT = 2131951846;
    public static int stringT0 = 2131952549;
    public static int stringU = 2131951847;
    public static int stringU0 = 2131952550;
    public static int stringV = 2131951887;
    public static int stringV0 = 2131952551;
    public static int stringW = 2131951888;
    public static int stringW0 = 2131952563;
    public static int stringX = 2131951889;
    public static int stringX0 = 2131952564;
    public static int stringY = 2131951890;
    public static int stringY0 = 2131952566;
    public static int stringZ = 2131951891;
    public static int stringZ0 = 2131952675;
    /**
     * The lowercase names follow the same pattern. Adding a field means picking a name not already
     * taken.
     */
    public static int stringa = 2131951616;
    public static int stringa0 = 2131951892;
    public static int stringa1 = 2131952676;
    public static int stringb = 2131951652;
    public static int stringb0 = 2131951893;
    public static int stringb1 = 2131952683;
    public static int stringc = 2131951669;
    public static int stringc0 = 2131951894;
    public static int stringc1 = 2131952684;
    public static int stringd = 2131951670;
    public static int stringd0 = 2131951895;
    public static int stringd1 = 2131952686;
    public static int stringe = 2131951671;
    public static int stringe0 = 2131951896;
    public static int stringe1 = 2131952689;
    public static int stringf = 2131951672;
    public static int stringf0 = 2131951897;
    public static int stringf1 = 2131952691;
    public static int stringg = 2131951673;
    public static int stringg0 = 2131951898;
    public static int stringg1 = 2131952692;
    public static int stringh = 2131951674;
    public static int stringh0 = 2131951899;
    public static int stringh1 = 2131952693;
    public static int stringi = 2131951675;
    public static int stringi0 = 2131951901;
    public static int stringi1 = 2131952696;
    public static int stringj = 2131951676;
    public static int stringj0 = 2131951905;
    public static int stringj1 = 2131952702;
    public static int stringk = 2131951677;
    public static int stringk0 = 2131951907;
    public static int stringk1 = 2131952703;
    public static int stringl = 2131951693;
    public static int stringl0 = 2131951913;
    public static int stringl1 = 2131952705;
    public static int stringm = 2131951701;
    public static int stringm0 = 2131951914;
    public static int stringm1 = 2131952934;
    public static int stringn = 2131951703;
    public static int stringn0 = 2131951915;
    public static int stringn1 = 2131952981;
    public static int stringo = 2131951704;
    public static int stringo0 = 2131951916;
    public static int stringo1 = 2131953038;
    public static int stringp = 2131951705;
    public static int stringp0 = 2131951917;
    public static int stringp1 = 2131953039;
    public static int stringq = 2131951706;
    public static int stringq0 = 2131951918;
    public static int stringq1 = 2131953040;
    public static int stringr = 2131951707;
    public static int stringr0 = 2131951936;
    public static int stringr1 = 2131953041;
    public static int strings = 2131951717;
    public static int strings0 = 2131951938;
    public static int strings1 = 2131953122;
    public static int stringt = 2131951733;
    public static int stringt0 = 2131951939;
    public static int stringt1 = 2131953135;
    public static int stringu = 2131951735;
    public static int stringu0 = 2131951946;
    public static int stringv = 2131951743;
    public static int stringv0 = 2131951950;
    public static int stringw = 2131951744;
    public static int stringw0 = 2131951952;
    public static int stringx = 2131951747;
    public static int stringx0 = 2131951954;
    public static int stringy = 2131951749;
    public static int stringy0 = 2131952006;
    public static int stringz = 2131951751;
    public static int stringz0 = 2131952092;
}
