package app.component;

/**
 * Holder of mutable static int fields, one per name. The class cannot be instantiated directly, so
 * the fields are read through the class. They are not final, so the compiler never inlines them:
 * each read returns whatever is stored at that moment, and any code may overwrite one for the
 * whole process. For the same reason none of them can be a switch case label, so compare with
 * if/else.
 */
public abstract class IdRes {
    /**
     * Names run in letter order, uppercase first. A digit suffix tells same-letter fields apart.
     */
    public static int idA = 2131296852;
    public static int idA0 = 2131296942;
    public static int idA1 = 2131297445;
    public static int idB = 2131296854;
    public static int idB0 = 2131296943;
    public static int idB1 = 2131297479;
    public static int idC = 2131296858;
    public static int idC0 = 2131296946;
    public static int idC1 = 2131297645;
    public static int idD = 2131296862;
    public static int idD0 = 2131296947;
    public static int idD1 = 2131297646;
    public static int idE = 2131296867;
    public static int idE0 = 2131296948;
    public static int idE1 = 2131297647;
    public static int idF = 2131296872;
    public static int idF0 = 2131296949;
    public static int idG = 2131296873;
    public static int idG0 = 2131296950;
    public static int idH = 2131296874;
    public static int idH0 = 2131296951;
    public static int idI = 2131296875;
    public static int idI0 = 2131296952;
    public static int idJ = 2131296876;
    public static int idJ0 = 2131296953;
    public static int idK = 2131296877;
    public static int idK0 = 2131296954;
    public static int idL = 2131296878;
    public static int idL0 = 2131296955;
    public static int idM = 2131296879;
    public static int idM0 = 2131296956;
    public static int idN = 2131296885;
    public static int idN0 = 2131296957;
    public static int idO = 2131296886;
    public static int idO0 = 2131296958;
    public static int idP = 2131296887;
    public static int idP0 = 2131296959;
    public static int idQ = 2131296889;
    public static int idQ0 = 2131296960;
    public static int idR = 2131296893;
    public static int idR0 = 2131296961;
    public static int idS = 2131296894;
    public static int idS0 = 2131296962;
    public static int idT = 2131296895;
    public static int idT0 = 2131296963;
    public static int idU = 2131296896;
    public static int idU0 = 2131296964;
    public static int idV = 2131296897;
    public static int idV0 = 2131296965;
    public static int idW = 2131296898;
    public static int idW0 = 2131296966;
    public static int idX = 2131296899;
    public static int idX0 = 2131296967;
    public static int idY = 2131296900;
    public static int idY0 = 2131296968;
    public static int idZ = 2131296901;
    public static int idZ0 = 2131296969;
    /**
     * The lowercase names follow the same pattern. Keep new names unique, since two fields holding
     * one value would look interchangeable.
     */
    public static int ida = 2131296399;
    public static int ida0 = 2131296902;
    public static int ida1 = 2131296970;
    public static int idb = 2131296411;
    public static int idb0 = 2131296903;
    public static int idb1 = 2131296971;
    public static int idc = 2131296420;
    public static int idc0 = 2131296904;
    public static int idc1 = 2131296972;
    public static int idd = 2131296422;
    public static int idd0 = 2131296905;
    public static int idd1 = 2131296973;
    public static int ide = 2131296423;
    public static int ide0 = 2131296906;
    public static int ide1 = 2131296974;
    public static int idf = 2131296441;
    public static int idf0 = 2131296907;
    public static int idf1 = 2131296975;
    public static int idg = 2131296443;
    public static int idg0 = 2131296908;
    public static int idg1 = 2131296976;
    public static int idh = 2131296495;
    public static int idh0 = 2131296909;
    public static int idh1 = 2131296977;
    public static int idi = 2131296545;
    public static int idi0 = 2131296910;
    public static int idi1 = 2131296978;
    public static int idj = 2131296548;
    public static int idj0 = 2131296913;
    public static int idj1 = 2131296979;
    public static int idk = 2131296549;
    public static int idk0 = 2131296914;
    public static int idk1 = 2131296980;
    public static int idl = 2131296550;
    public static int idl0 = 2131296915;
    public static int idl1 = 2131297053;
    public static int idm = 2131296551;
    public static int idm0 = 2131296916;
    public static int idm1 = 2131297056;
    public static int idn = 2131296623;
    public static int idn0 = 2131296917;
    public static int idn1 = 2131297058;
    public static int ido = 2131296794;
    public static int ido0 = 2131296918;
    public static int ido1 = 2131297087;
    public static int idp = 2131296822;
    public static int idp0 = 2131296922;
    public static int idp1 = 2131297088;
    public static int idq = 2131296823;
    public static int idq0 = 2131296923;
    public static int idq1 = 2131297175;
    public static int idr = 2131296824;
    public static int idr0 = 2131296924;
    public static int idr1 = 2131297176;
    public static int ids = 2131296825;
    public static int ids0 = 2131296925;
    public static int ids1 = 2131297253;
    public static int idt = 2131296826;
    public static int idt0 = 2131296926;
    public static int idt1 = 2131297398;
    public static int idu = 2131296827;
    public static int idu0 = 2131296927;
    public static int idu1 = 2131297401;
    public static int idv = 2131296828;
    public static int idv0 = 2131296937;
    public static int idv1 = 2131297402;
    public static int idw = 2131296829;
    public static int idw0 = 2131296938;
    public static int idw1 = 2131297403;
    public static int idx = 2131296830;
    public static int idx0 = 2131296939;
    public static int idx1 = 2131297404;
    public static int idy = 2131296831;
    public static int idy0 = 2131296940;
    public static int idy1 = 2131297406;
    public static int idz = 2131296833;
    public static int idz0 = 2131296941;
    public static int idz1 = 2131297407;
}
