/*
 * Maps a numeric index to a fixed set of Android raw-resource IDs plus a display label and a star
 * value, all filled in once by the constructor. Indices 0 to 12 always resolve. Indices 13 to 25
 * resolve only when the constructor is told to add songs, and any other index leaves the field
 * defaults in place. Each entry carries four related resources: a main one, a no-drum variant, a
 * drum-only variant and a node resource.
 */
package song.pack.sdrum_v1;

/**
 * Instances are plain value holders. The public fields are not final, so any caller can overwrite
 * what the constructor selected.
 */
public class Ctutormidi {

    /**
     * Starts at -1 and keeps that value when no case matches the given type, for example type 30,
     * or type 13 with addsong false. It is the only field with a non-default initial value.
     */
    public int m = -1;
    /**
     * Resource ID of the no-drum variant of the selected entry; stays 0 when no case matches.
     */
    public int m_nodrum;
    /**
     * Resource ID of the drum-only variant of the selected entry; stays 0 when no case matches.
     */
    public int m_onlydrum;
    /**
     * Resource ID from the matching _node raw file; stays 0 when no case matches.
     */
    public int node;
    /**
     * Display label set per case; it remains null when no case matches.
     */
    public String name;
    /**
     * In every case this is 1 to 5 and equals the two-digit number in the resource prefix: e01_
     * gives 1, e03_ gives 3, s04_ gives 4. It stays 0 when no case matches.
     */
    public int star;
    /**
     * Selection runs two switches over the same type: the first always runs, the second only when
     * addsong is true. The two switches share no case labels, so addsong never changes the result
     * for types 0 to 12 and only unlocks 13 to 25. An unknown type throws nothing; it just leaves
     * the defaults.
     */
    public Ctutormidi(int type,boolean addsong){
        // Exercise entries, whose resources are prefixed e01_ to e05_. Types outside 0 to 12 pass
        // through this switch untouched.
        switch (type){
            case 0:
                // Worked through for type 0: all four IDs come from the e01_8beat family, with
                // name 8beat and star 1. The break then skips the remaining cases. If addsong is
                // true, the second switch has no case 0 and changes nothing.
                m = R.raw.e01_8beat;
                m_nodrum = R.raw.e01_8beat_nodrum;
                m_onlydrum = R.raw.e01_8beat_onlydrum;
                node = R.raw.e01_8beat_node;
                name = "8beat";
                star = 1;
                break;
            case 1:
                // Sets name before node, unlike case 0. These assignments are independent, so
                // their order has no effect.
                m = R.raw.e01_8beat_kickvari;
                m_nodrum = R.raw.e01_8beat_kickvari_nodrum;
                m_onlydrum = R.raw.e01_8beat_kickvari_onlydrum;
                name = "8beat_kickVariation";
                node = R.raw.e01_8beat_kickvari_node;
                star = 1;
                break;
            case 2:
                m = R.raw.e02_8beat_addopenhh;
                m_nodrum = R.raw.e02_8beat_addopenhh_nodrum;
                m_onlydrum = R.raw.e02_8beat_addopenhh_onlydrum;
                name = "8beat_addOpenHighHat";
                node = R.raw.e02_8beat_addopenhh_node;
                star = 2;
                break;
            case 3:
                m = R.raw.e02_accent;
                m_nodrum = R.raw.e02_accent_nodrum;
                m_onlydrum = R.raw.e02_accent_onlydrum;
                name = "accent";
                node = R.raw.e02_accent_node;
                star = 2;
                break;
            case 4:
                m = R.raw.e02_drill_changeup;
                m_nodrum = R.raw.e02_drill_changeup_nodrum;
                m_onlydrum = R.raw.e02_drill_changeup_onlydrum;
                name = "drill_changeup";
                node = R.raw.e02_drill_changeup_node;
                star = 2;
                break;
            case 5:
                m = R.raw.e03_siglestrokerollvari;
                m_nodrum = R.raw.e03_siglestrokerollvari_nodrum;
                m_onlydrum = R.raw.e03_siglestrokerollvari_onlydrum;
                name = "single stroke roll vari";
                node = R.raw.e03_siglestrokerollvari_node;
                star = 3;
                break;
            case 6:
                m = R.raw.e03_singlestrokefourvari;
                m_nodrum = R.raw.e03_singlestrokefourvari_nodrum;
                m_onlydrum = R.raw.e03_singlestrokefourvari_onlydrum;
                name = "single stroke four vari";
                node = R.raw.e03_singlestrokefourvari_node;
                star = 3;
                break;
            case 7:
                m = R.raw.e03_singlestrokesevenvari;
                m_nodrum = R.raw.e03_singlestrokesevenvari_nodrum;
                m_onlydrum = R.raw.e03_singlestrokesevenvari_onlydrum;
                name = "single stroke seven vari";
                node = R.raw.e03_singlestrokesevenvari_node;
                star = 3;
                break;
            case 8:
                m = R.raw.e04_doublestrokevari;
                m_nodrum = R.raw.e04_doublestrokevari_nodrum;
                m_onlydrum = R.raw.e04_doublestrokevari_onlydrum;
                name = "double stroke vari";
                node = R.raw.e04_doublestrokevari_node;
                star = 4;
                break;
            case 9:
                m = R.raw.e04_singleparadiddlevari;
                m_nodrum = R.raw.e04_singleparadiddlevari_nodrum;
                m_onlydrum = R.raw.e04_singleparadiddlevari_onlydrum;
                name = "single paradiddle vari";
                node = R.raw.e04_singleparadiddlevari_node;
                star = 4;
                break;
            case 10:
                m = R.raw.e05_doubleparadiddlevari;
                m_nodrum = R.raw.e05_doubleparadiddlevari_nodrum;
                m_onlydrum = R.raw.e05_doubleparadiddlevari_onlydrum;
                name = "double paradiddle vari";
                node = R.raw.e05_doubleparadiddlevari_node;
                star = 5;
                break;
            case 11:
                m = R.raw.e05_paradiddlediddlevari;
                m_nodrum = R.raw.e05_paradiddlediddlevari_nodrum;
                m_onlydrum = R.raw.e05_paradiddlediddlevari_onlydrum;
                name = "paradiddle diddle vari";
                node = R.raw.e05_paradiddlediddlevari_node;
                star = 5;
                break;
            case 12:
                m = R.raw.e05_tripleparadiddlevari;
                m_nodrum = R.raw.e05_tripleparadiddlevari_nodrum;
                m_onlydrum = R.raw.e05_tripleparadiddlevari_onlydrum;
                name = "triple paradiddle vari";
                node = R.raw.e05_tripleparadiddlevari_node;
                star = 5;
                break;
        }
        // Reached for every type, including those the first switch already handled. For those
        // types the second switch finds no label and leaves the fields as they are.
        if(addsong){
            switch (type){

                // Song entries, whose resources are prefixed s01_ to s05_. Indices are not in star
                // order: type 15 has star 4 while type 16 has star 2.
                case 13:
                    m = R.raw.s01_lightpop1;
                    m_nodrum = R.raw.s01_lightpop1_nodrum;
                    m_onlydrum = R.raw.s01_lightpop1_onlydrum;
                    name = "light pop1";
                    node = R.raw.s01_lightpop1_node;
                    star = 1;
                    break;
                case 14:
                    m = R.raw.s01_rockbeat1;
                    m_nodrum = R.raw.s01_rockbeat1_nodrum;
                    m_onlydrum = R.raw.s01_rockbeat1_onlydrum;
                    name = "rock beat1";
                    node = R.raw.s01_rockbeat1_node;
                    star = 1;
                    break;
                case 15:
                    m = R.raw.s04_rockbeat2;
                    m_nodrum = R.raw.s04_rockbeat2_nodrum;
                    m_onlydrum = R.raw.s04_rockbeat2_onlydrum;
                    name = "rock beat2";
                    node = R.raw.s04_rockbeat2_node;
                    star = 4;
                    break;
                case 16:
                    m = R.raw.s02_drivingrock1;
                    m_nodrum = R.raw.s02_drivingrock1_nodrum;
                    m_onlydrum = R.raw.s02_drivingrock1_onlydrum;
                    name = "driving rock1";
                    node = R.raw.s02_drivingrock1_node;
                    star = 2;
                    break;
                case 17:
                    m = R.raw.s05_drivingrock2;
                    m_nodrum = R.raw.s05_drivingrock2_nodrum;
                    m_onlydrum = R.raw.s05_drivingrock2_onlydrum;
                    name = "driving rock2";
                    node = R.raw.s05_drivingrock2_node;
                    star = 5;
                    break;
                case 18:
                    m = R.raw.s02_grock1;
                    m_nodrum = R.raw.s02_grock1_nodrum;
                    m_onlydrum = R.raw.s02_grock1_onlydrum;
                    name = "grock1";
                    node = R.raw.s02_grock1_node;
                    star = 2;
                    break;
                case 19:
                    m = R.raw.s05_grock2;
                    m_nodrum = R.raw.s05_grock2_nodrum;
                    m_onlydrum = R.raw.s05_grock2_onlydrum;
                    name = "grock2";
                    node = R.raw.s05_grock2_node;
                    star = 5;
                    break;
                case 20:
                    m = R.raw.s02_srock1;
                    m_nodrum = R.raw.s02_srock1_nodrum;
                    m_onlydrum = R.raw.s02_srock1_onlydrum;
                    name = "srock1";
                    node = R.raw.s02_srock1_node;
                    star = 2;
                    break;
                case 21:
                    m = R.raw.s05_srock2;
                    m_nodrum = R.raw.s05_srock2_nodrum;
                    m_onlydrum = R.raw.s05_srock2_onlydrum;
                    name = "srock2";
                    node = R.raw.s05_srock2_node;
                    star = 5;
                    break;
                case 22:
                    m = R.raw.s02_swingjazz1;
                    m_nodrum = R.raw.s02_swingjazz1_nodrum;
                    m_onlydrum = R.raw.s02_swingjazz1_onlydrum;
                    name = "swing jazz1";
                    node = R.raw.s02_swingjazz1_node;
                    star = 2;
                    break;
                case 23:
                    m = R.raw.s05_swingjazz2;
                    m_nodrum = R.raw.s05_swingjazz2_nodrum;
                    m_onlydrum = R.raw.s05_swingjazz2_onlydrum;
                    name = "swing jazz2";
                    node = R.raw.s05_swingjazz2_node;
                    star = 5;
                    break;
                // Uses the same four resources and the same star as case 15; only the label
                // differs, so types 15 and 24 yield identical IDs.
                case 24:
                    m = R.raw.s04_rockbeat2;
                    m_nodrum = R.raw.s04_rockbeat2_nodrum;
                    m_onlydrum = R.raw.s04_rockbeat2_onlydrum;
                    name = "rock beat";
                    node = R.raw.s04_rockbeat2_node;
                    star = 4;
                    break;
                // Type 25 is the highest index any case handles, so 26 and above keep the defaults
                // even when addsong is true.
                case 25:
                    m = R.raw.s04_smoothlatin;
                    m_nodrum = R.raw.s04_smoothlatin_nodrum;
                    m_onlydrum = R.raw.s04_smoothlatin_onlydrum;
                    name = "smooth latin";
                    node = R.raw.s04_smoothlatin_node;
                    star = 4;
                    break;
            }
        }}
}
