/*
 * Builds three fixed tables of JOML Vector3f values once and exposes them as shared constants.
 * Each of the three private static builder methods allocates an array, fills slots by index with
 * vectors whose components are rebuilt from int bit patterns through Float.intBitsToFloat, and
 * returns it. The fields at the end call the builders in declaration order when the interface is
 * initialized. The builders share no state, and each array is referenced only by its field.
 * Interface fields are implicitly public static final, so the references cannot be reassigned, but
 * the array slots and the Vector3f objects stay mutable and are shared by every reader.
 */
package app.vectors;

import org.joml.Vector3f;

// Indices, sizes and components are stored as XOR pairs; components are raw IEEE 754 float bits.
public interface VectorTable {
    /**
     * Builds the first table with no input. Being a private interface method, it cannot be called
     * from implementing classes, so its only caller is the firstVectors initializer.
     */
    private static Vector3f[] buildFirstVectors() {
        // The array length is the XOR result. Writing a slot beyond it would throw
        // ArrayIndexOutOfBoundsException during interface initialization, which surfaces as
        // ExceptionInInitializerError on first access. A slot that is never written stays null.
        Vector3f[] newVectors = new Vector3f[-666923525 ^ -666923539];
        // Both index operands are equal, so the XOR is 0 and this fills the first slot. Each
        // component passes its XOR result as raw bits, so the float is reproduced exactly, with no
        // decimal parsing or rounding.
        newVectors[1641613121 ^ 1641613121] = new Vector3f(Float.intBitsToFloat(1270484701 ^ -1961226531), Float.intBitsToFloat(333535824 ^ -1372744035), Float.intBitsToFloat(655285655 ^ -407970409));
        // The y operands are equal, so the XOR yields 0, and Float.intBitsToFloat(0) gives +0.0f.
        // Several entries in these tables share that pattern in their y component.
        newVectors[2004724500 ^ 2004724501] = new Vector3f(Float.intBitsToFloat(-1066226961 ^ -2133677329), Float.intBitsToFloat(1679276043 ^ 1679276043), Float.intBitsToFloat(376923521 ^ 1456956801));
        newVectors[-523530059 ^ -523530057] = new Vector3f(Float.intBitsToFloat(-341123161 ^ 1420484519), Float.intBitsToFloat(2082605331 ^ 2082605331), Float.intBitsToFloat(1030266051 ^ -2107073341));
        newVectors[-1831527678 ^ -1831527679] = new Vector3f(Float.intBitsToFloat(-298577369 ^ -785116633), Float.intBitsToFloat(972348501 ^ 108321877), Float.intBitsToFloat(-106035125 ^ -961673141));
        newVectors[1250947579 ^ 1250947583] = new Vector3f(Float.intBitsToFloat(-1807891632 ^ 1419702371), Float.intBitsToFloat(-1028079439 ^ -1028079439), Float.intBitsToFloat(526472785 ^ -540977583));
        newVectors[1281975140 ^ 1281975137] = new Vector3f(Float.intBitsToFloat(1552997017 ^ -1674519911), Float.intBitsToFloat(-1168667199 ^ -84439615), Float.intBitsToFloat(123272473 ^ 1207500057));
        newVectors[-865321357 ^ -865321355] = new Vector3f(Float.intBitsToFloat(-1242698759 ^ -179442695), Float.intBitsToFloat(318426185 ^ 318426185), Float.intBitsToFloat(-1232164987 ^ 1982769029));
        newVectors[-739217966 ^ -739217963] = new Vector3f(Float.intBitsToFloat(1459218568 ^ 375053243), Float.intBitsToFloat(-1325357553 ^ -241129969), Float.intBitsToFloat(-1271792695 ^ -191759415));
        newVectors[-1617194855 ^ -1617194863] = new Vector3f(Float.intBitsToFloat(690257445 ^ -377192923), Float.intBitsToFloat(-610973033 ^ -610973033), Float.intBitsToFloat(-1806479880 ^ 1425047243));
        newVectors[-1708774884 ^ -1708774891] = new Vector3f(Float.intBitsToFloat(-1942828905 ^ -862795625), Float.intBitsToFloat(-1792993741 ^ -712960461), Float.intBitsToFloat(-2036181111 ^ 1174558601));
        newVectors[1241397373 ^ 1241397367] = new Vector3f(Float.intBitsToFloat(336507475 ^ -726748589), Float.intBitsToFloat(223713387 ^ 223713387), Float.intBitsToFloat(1754138333 ^ 674105053));
        newVectors[2050110204 ^ 2050110199] = new Vector3f(Float.intBitsToFloat(454105585 ^ 1538333169), Float.intBitsToFloat(765112281 ^ 1832562649), Float.intBitsToFloat(2134967178 ^ 1071788217));
        newVectors[-98313711 ^ -98313699] = new Vector3f(Float.intBitsToFloat(1588342863 ^ -1643368369), Float.intBitsToFloat(-1009416193 ^ -2089449473), Float.intBitsToFloat(594817941 ^ -472632427));
        newVectors[-1765381376 ^ -1765381363] = new Vector3f(Float.intBitsToFloat(159454143 ^ 1226904511), Float.intBitsToFloat(-1820977378 ^ -741006291), Float.intBitsToFloat(714061447 ^ 1781511815));
        newVectors[-1300206881 ^ -1300206895] = new Vector3f(Float.intBitsToFloat(-142807149 ^ 928837523), Float.intBitsToFloat(1068447927 ^ 1068447927), Float.intBitsToFloat(1194349773 ^ -118467379));
        newVectors[-1194284396 ^ -1194284389] = new Vector3f(Float.intBitsToFloat(-1449044309 ^ 375477931), Float.intBitsToFloat(-1158228687 ^ -2055809743), Float.intBitsToFloat(278802271 ^ -1348587681));
        newVectors[688390169 ^ 688390153] = new Vector3f(Float.intBitsToFloat(-1772193651 ^ 1451128973), Float.intBitsToFloat(-1921723859 ^ -1921723859), Float.intBitsToFloat(2144781823 ^ 1075234303));
        newVectors[1857510030 ^ 1857510047] = new Vector3f(Float.intBitsToFloat(-1740447999 ^ 662888193), Float.intBitsToFloat(1029133181 ^ 47666045), Float.intBitsToFloat(-431748237 ^ -1503392909));
        newVectors[-1230597793 ^ -1230597811] = new Vector3f(Float.intBitsToFloat(628212705 ^ 447857633), Float.intBitsToFloat(-245888585 ^ -245888585), Float.intBitsToFloat(-1985871487 ^ -1235091071));
        newVectors[-84941672 ^ -84941685] = new Vector3f(Float.intBitsToFloat(-1647195781 ^ -571356805), Float.intBitsToFloat(-1688701911 ^ -1529318359), Float.intBitsToFloat(1119374307 ^ 43535331));
        newVectors[-2000124377 ^ -2000124365] = new Vector3f(Float.intBitsToFloat(1691157065 ^ 1527579209), Float.intBitsToFloat(-2072034375 ^ -2072034375), Float.intBitsToFloat(65198637 ^ -1010640339));
        newVectors[904929200 ^ 904929189] = new Vector3f(Float.intBitsToFloat(345210547 ^ 1421049523), Float.intBitsToFloat(-437589001 ^ -630526985), Float.intBitsToFloat(1183647503 ^ -112392433));
        // Returns the array without keeping any reference, so the field that stores it becomes the
        // sole holder.
        return newVectors;
    }

    /**
     * Builds the second table with the same scheme as the first. It reads nothing from the other
     * builders, so its result does not depend on the order in which the fields run.
     */
    private static Vector3f[] buildSecondVectors() {
        // The length comes from its own XOR pair and is not tied to the sizes of the other tables.
        Vector3f[] newVectors = new Vector3f[1354475597 ^ 1354475585];
        // Equal index operands give 0, so the first slot is filled here.
        newVectors[-1156247237 ^ -1156247237] = new Vector3f(Float.intBitsToFloat(-1900701341 ^ 1310038371), Float.intBitsToFloat(2137714 ^ -1108585793), Float.intBitsToFloat(272758483 ^ -790497581));
        newVectors[296932486 ^ 296932487] = new Vector3f(Float.intBitsToFloat(-1541226121 ^ -461192841), Float.intBitsToFloat(1449637511 ^ 1449637511), Float.intBitsToFloat(-1750791745 ^ -687535681));
        newVectors[2145494495 ^ 2145494493] = new Vector3f(Float.intBitsToFloat(-260695615 ^ 1333139905), Float.intBitsToFloat(-407492035 ^ -407492035), Float.intBitsToFloat(259817551 ^ -1334017969));
        newVectors[1400360500 ^ 1400360503] = new Vector3f(Float.intBitsToFloat(1562945625 ^ 1646831705), Float.intBitsToFloat(-842506261 ^ -230137877), Float.intBitsToFloat(29475423 ^ 1052885599));
        newVectors[2063371097 ^ 2063371101] = new Vector3f(Float.intBitsToFloat(1941480193 ^ -1281842431), Float.intBitsToFloat(1503536277 ^ 1503536277), Float.intBitsToFloat(1148037707 ^ -72504757));
        newVectors[1438224922 ^ 1438224927] = new Vector3f(Float.intBitsToFloat(-1683256697 ^ 611027591), Float.intBitsToFloat(1363538787 ^ 1858466659), Float.intBitsToFloat(-1920862471 ^ 847378169));
        newVectors[-68632975 ^ -68632969] = new Vector3f(Float.intBitsToFloat(1268347933 ^ -1950780387), Float.intBitsToFloat(-1138804393 ^ -1138804393), Float.intBitsToFloat(540476019 ^ 536281715));
        newVectors[-1667561882 ^ -1667561887] = new Vector3f(Float.intBitsToFloat(1175256697 ^ -104006023), Float.intBitsToFloat(-99068215 ^ -979872055), Float.intBitsToFloat(1075638459 ^ 3993787));
        newVectors[1839589733 ^ 1839589741] = new Vector3f(Float.intBitsToFloat(1320046399 ^ 1903054655), Float.intBitsToFloat(-650910727 ^ -650910727), Float.intBitsToFloat(2095138991 ^ 1126254767));
        newVectors[-1370921510 ^ -1370921517] = new Vector3f(Float.intBitsToFloat(961684467 ^ 2037523443), Float.intBitsToFloat(-1234677893 ^ -1981264005), Float.intBitsToFloat(-584884449 ^ -1660723425));
        newVectors[176207693 ^ 176207687] = new Vector3f(Float.intBitsToFloat(556866719 ^ 519117983), Float.intBitsToFloat(2126423315 ^ 2126423315), Float.intBitsToFloat(-649954543 ^ 425884433));
        newVectors[-310872248 ^ -310872253] = new Vector3f(Float.intBitsToFloat(-574022481 ^ -1645667153), Float.intBitsToFloat(-2107092671 ^ -1108848319), Float.intBitsToFloat(-1304438459 ^ 234871109));
        // Hands the filled array to the secondVectors initializer.
        return newVectors;
    }

    /**
     * Builds the third table using the same index-and-bits pattern as the other two.
     */
    private static Vector3f[] buildThirdVectors() {
        // An index written past this length would fail during interface initialization instead of
        // at a later lookup.
        Vector3f[] newVectors = new Vector3f[1889472751 ^ 1889472741];
        // Equal operands again select slot 0.
        newVectors[-437455019 ^ -437455019] = new Vector3f(Float.intBitsToFloat(88174917 ^ -997625531), Float.intBitsToFloat(251757320 ^ -1295167547), Float.intBitsToFloat(-1275288737 ^ 1916052319));
        newVectors[1912339014 ^ 1912339015] = new Vector3f(Float.intBitsToFloat(-1741379577 ^ -637753337), Float.intBitsToFloat(544395261 ^ 544395261), Float.intBitsToFloat(-529201365 ^ -1581447381));
        newVectors[-494546879 ^ -494546877] = new Vector3f(Float.intBitsToFloat(-1186566417 ^ 2036756207), Float.intBitsToFloat(1030227821 ^ 1030227821), Float.intBitsToFloat(-517761837 ^ 1591973075));
        newVectors[1672657454 ^ 1672657453] = new Vector3f(Float.intBitsToFloat(783155957 ^ -1855061259), Float.intBitsToFloat(-561532605 ^ -519589565), Float.intBitsToFloat(-876755719 ^ 1958593785));
        newVectors[-1398849917 ^ -1398849913] = new Vector3f(Float.intBitsToFloat(29596639 ^ -1042048033), Float.intBitsToFloat(1222885177 ^ 1222885177), Float.intBitsToFloat(2114388027 ^ 1103560763));
        newVectors[2075858696 ^ 2075858701] = new Vector3f(Float.intBitsToFloat(-909886497 ^ 1979988959), Float.intBitsToFloat(-1224462431 ^ -2004602975), Float.intBitsToFloat(-629687045 ^ -1705526021));
        newVectors[-1564360461 ^ -1564360459] = new Vector3f(Float.intBitsToFloat(1541428059 ^ 1679840091), Float.intBitsToFloat(458114937 ^ 458114937), Float.intBitsToFloat(-227638721 ^ -844201409));
        newVectors[895534276 ^ 895534275] = new Vector3f(Float.intBitsToFloat(-1687821181 ^ -616176509), Float.intBitsToFloat(721228277 ^ 360518133), Float.intBitsToFloat(-712137785 ^ -1783782457));
        newVectors[-1176734991 ^ -1176734983] = new Vector3f(Float.intBitsToFloat(-375730225 ^ -698691633), Float.intBitsToFloat(1304865709 ^ 1304865709), Float.intBitsToFloat(-1272034613 ^ 1947093707));
        newVectors[-1199310968 ^ -1199310975] = new Vector3f(Float.intBitsToFloat(-1318434141 ^ -246789469), Float.intBitsToFloat(-1957655781 ^ -1261401317), Float.intBitsToFloat(513444037 ^ -1587902267));
        // Returns the third array to its field initializer, which is its only caller.
        return newVectors;
    }

    /**
     * Runs the builder once, during interface initialization, which is triggered by the first
     * access to one of these fields. Every later read returns this same array.
     */
    Vector3f[] firstVectors = buildFirstVectors();
    /**
     * Initialized after firstVectors because interface fields are set in textual order. If an
     * earlier builder throws, the interface is marked erroneous, and later accesses throw
     * NoClassDefFoundError instead of rebuilding.
     */
    Vector3f[] secondVectors = buildSecondVectors();
    /**
     * The reference is final, but JOML methods such as add or normalize change a Vector3f in
     * place. A caller that needs a private value copies it first, for example with new
     * Vector3f(thirdVectors[i]), so other readers are unaffected.
     */
    Vector3f[] thirdVectors = buildThirdVectors();
}
