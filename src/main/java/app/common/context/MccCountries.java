/*
 * Holds a fixed table of 239 pairs, each linking a three-digit mobile country code to a lowercase
 * two-letter country code. The static initializer builds the table once and keeps it sorted by
 * code. countryForMcc looks a code up by binary search over that sorted list, using a throwaway
 * entry as the search key, and reports an unknown code as an empty string. Several codes map to
 * the same country, but each code appears only once, so a lookup never has to choose between
 * matches.
 */
package app.common.context;

import java.util.ArrayList;
import java.util.Collections;

/**
 * Maps mobile country codes (MCC) to two-letter country codes.
 */
public final class MccCountries {

    /**
     * One row of the table. Its natural ordering compares the mcc field alone, so two entries with
     * the same code but different country strings compare as equal, which is what lets
     * countryForMcc search with a placeholder country.
     */
    public static final class MccEntry implements Comparable<MccEntry> {
        /**
         * Lowercase two-letter code that countryForMcc returns. Every entry in the table has a
         * non-empty value here, so an empty result from countryForMcc can only mean the code was
         * not found.
         */
        public final String countryCode;
        /**
         * Numeric key that the list is sorted and searched by; the table holds values from 202 to
         * 750.
         */
        public final int mcc;

        /**
         * Stores both values as given, with no range or null check; both fields are final, so an
         * entry never changes after construction.
         */
        public MccEntry(int _mcc, String _countryCode) {
            this.mcc = _mcc;
            this.countryCode = _countryCode;
        }

        @Override // java.lang.Comparable
        public final int compareTo(MccEntry _e) {
            // Returns a negative, zero or positive difference; for example 204 - 206 = -2 puts 204
            // before 206. Between the table's codes, which lie in 202 to 750, the difference is at
            // most 548 in size, far from int overflow.
            return this.mcc - _e.mcc;
        }
    }

    /**
     * Shared lookup list, assigned once in the static block. The reference is final, but the list
     * itself is a public ArrayList. countryForMcc depends on it staying in ascending mcc order, so
     * an entry added later without re-sorting could make lookups miss.
     */
    public static final ArrayList<MccEntry> entries;

    static {
        // Initial capacity 240 covers the 239 entries added below, so the list fills without
        // growing its backing array.
        ArrayList<MccEntry> _entries = new ArrayList<>(240);
        // Entries are added in ascending code order. A country may own several codes: 234 and 235
        // both give "gb", and 310 through 316 all give "us".
        _entries.add(new MccEntry(202, "gr"));
        _entries.add(new MccEntry(204, "nl"));
        _entries.add(new MccEntry(206, "be"));
        _entries.add(new MccEntry(208, "fr"));
        _entries.add(new MccEntry(212, "mc"));
        _entries.add(new MccEntry(213, "ad"));
        _entries.add(new MccEntry(214, "es"));
        _entries.add(new MccEntry(216, "hu"));
        _entries.add(new MccEntry(218, "ba"));
        _entries.add(new MccEntry(219, "hr"));
        _entries.add(new MccEntry(220, "rs"));
        _entries.add(new MccEntry(222, "it"));
        _entries.add(new MccEntry(225, "va"));
        _entries.add(new MccEntry(226, "ro"));
        _entries.add(new MccEntry(228, "ch"));
        _entries.add(new MccEntry(230, "cz"));
        _entries.add(new MccEntry(231, "sk"));
        _entries.add(new MccEntry(232, "at"));
        _entries.add(new MccEntry(234, "gb"));
        _entries.add(new MccEntry(235, "gb"));
        _entries.add(new MccEntry(238, "dk"));
        _entries.add(new MccEntry(240, "se"));
        _entries.add(new MccEntry(242, "no"));
        _entries.add(new MccEntry(244, "fi"));
        _entries.add(new MccEntry(246, "lt"));
        _entries.add(new MccEntry(247, "lv"));
        _entries.add(new MccEntry(248, "ee"));
        _entries.add(new MccEntry(250, "ru"));
        _entries.add(new MccEntry(255, "ua"));
        _entries.add(new MccEntry(257, "by"));
        _entries.add(new MccEntry(259, "md"));
        _entries.add(new MccEntry(260, "pl"));
        _entries.add(new MccEntry(262, "de"));
        _entries.add(new MccEntry(266, "gi"));
        _entries.add(new MccEntry(268, "pt"));
        _entries.add(new MccEntry(270, "lu"));
        _entries.add(new MccEntry(272, "ie"));
        _entries.add(new MccEntry(274, "is"));
        _entries.add(new MccEntry(276, "al"));
        _entries.add(new MccEntry(278, "mt"));
        _entries.add(new MccEntry(280, "cy"));
        _entries.add(new MccEntry(282, "ge"));
        _entries.add(new MccEntry(283, "am"));
        _entries.add(new MccEntry(284, "bg"));
        _entries.add(new MccEntry(286, "tr"));
        _entries.add(new MccEntry(288, "fo"));
        // 289 repeats "ge", already given for 282, so both codes resolve to the same country.
        _entries.add(new MccEntry(289, "ge"));
        _entries.add(new MccEntry(290, "gl"));
        _entries.add(new MccEntry(292, "sm"));
        _entries.add(new MccEntry(293, "si"));
        _entries.add(new MccEntry(294, "mk"));
        _entries.add(new MccEntry(295, "li"));
        _entries.add(new MccEntry(297, "me"));
        _entries.add(new MccEntry(302, "ca"));
        _entries.add(new MccEntry(308, "pm"));
        _entries.add(new MccEntry(310, "us"));
        _entries.add(new MccEntry(311, "us"));
        _entries.add(new MccEntry(312, "us"));
        _entries.add(new MccEntry(313, "us"));
        _entries.add(new MccEntry(314, "us"));
        _entries.add(new MccEntry(315, "us"));
        _entries.add(new MccEntry(316, "us"));
        _entries.add(new MccEntry(330, "pr"));
        _entries.add(new MccEntry(332, "vi"));
        _entries.add(new MccEntry(334, "mx"));
        _entries.add(new MccEntry(338, "jm"));
        _entries.add(new MccEntry(340, "gp"));
        _entries.add(new MccEntry(342, "bb"));
        _entries.add(new MccEntry(344, "ag"));
        _entries.add(new MccEntry(346, "ky"));
        _entries.add(new MccEntry(348, "vg"));
        _entries.add(new MccEntry(350, "bm"));
        _entries.add(new MccEntry(352, "gd"));
        _entries.add(new MccEntry(354, "ms"));
        _entries.add(new MccEntry(356, "kn"));
        _entries.add(new MccEntry(358, "lc"));
        _entries.add(new MccEntry(360, "vc"));
        _entries.add(new MccEntry(362, "ai"));
        _entries.add(new MccEntry(363, "aw"));
        _entries.add(new MccEntry(364, "bs"));
        // 365 repeats "ai", the value already given for 362.
        _entries.add(new MccEntry(365, "ai"));
        _entries.add(new MccEntry(366, "dm"));
        _entries.add(new MccEntry(368, "cu"));
        _entries.add(new MccEntry(370, "do"));
        _entries.add(new MccEntry(372, "ht"));
        _entries.add(new MccEntry(374, "tt"));
        _entries.add(new MccEntry(376, "tc"));
        _entries.add(new MccEntry(400, "az"));
        _entries.add(new MccEntry(401, "kz"));
        _entries.add(new MccEntry(402, "bt"));
        _entries.add(new MccEntry(404, "in"));
        _entries.add(new MccEntry(405, "in"));
        _entries.add(new MccEntry(406, "in"));
        _entries.add(new MccEntry(410, "pk"));
        _entries.add(new MccEntry(412, "af"));
        _entries.add(new MccEntry(413, "lk"));
        _entries.add(new MccEntry(414, "mm"));
        _entries.add(new MccEntry(415, "lb"));
        _entries.add(new MccEntry(416, "jo"));
        _entries.add(new MccEntry(417, "sy"));
        _entries.add(new MccEntry(418, "iq"));
        _entries.add(new MccEntry(419, "kw"));
        _entries.add(new MccEntry(420, "sa"));
        _entries.add(new MccEntry(421, "ye"));
        _entries.add(new MccEntry(422, "om"));
        _entries.add(new MccEntry(423, "ps"));
        _entries.add(new MccEntry(424, "ae"));
        _entries.add(new MccEntry(425, "il"));
        _entries.add(new MccEntry(426, "bh"));
        _entries.add(new MccEntry(427, "qa"));
        _entries.add(new MccEntry(428, "mn"));
        _entries.add(new MccEntry(429, "np"));
        // 430 and 431 repeat "ae", the country already given for 424.
        _entries.add(new MccEntry(430, "ae"));
        _entries.add(new MccEntry(431, "ae"));
        _entries.add(new MccEntry(432, "ir"));
        _entries.add(new MccEntry(434, "uz"));
        _entries.add(new MccEntry(436, "tj"));
        _entries.add(new MccEntry(437, "kg"));
        _entries.add(new MccEntry(438, "tm"));
        _entries.add(new MccEntry(440, "jp"));
        _entries.add(new MccEntry(441, "jp"));
        _entries.add(new MccEntry(450, "kr"));
        _entries.add(new MccEntry(452, "vn"));
        _entries.add(new MccEntry(454, "hk"));
        _entries.add(new MccEntry(455, "mo"));
        _entries.add(new MccEntry(456, "kh"));
        _entries.add(new MccEntry(457, "la"));
        _entries.add(new MccEntry(460, "cn"));
        _entries.add(new MccEntry(461, "cn"));
        _entries.add(new MccEntry(466, "tw"));
        _entries.add(new MccEntry(467, "kp"));
        _entries.add(new MccEntry(470, "bd"));
        _entries.add(new MccEntry(472, "mv"));
        _entries.add(new MccEntry(502, "my"));
        _entries.add(new MccEntry(505, "au"));
        _entries.add(new MccEntry(510, "id"));
        _entries.add(new MccEntry(514, "tl"));
        _entries.add(new MccEntry(515, "ph"));
        _entries.add(new MccEntry(520, "th"));
        _entries.add(new MccEntry(525, "sg"));
        _entries.add(new MccEntry(528, "bn"));
        _entries.add(new MccEntry(530, "nz"));
        _entries.add(new MccEntry(534, "mp"));
        _entries.add(new MccEntry(535, "gu"));
        _entries.add(new MccEntry(536, "nr"));
        _entries.add(new MccEntry(537, "pg"));
        _entries.add(new MccEntry(539, "to"));
        _entries.add(new MccEntry(540, "sb"));
        _entries.add(new MccEntry(541, "vu"));
        _entries.add(new MccEntry(542, "fj"));
        _entries.add(new MccEntry(543, "wf"));
        _entries.add(new MccEntry(544, "as"));
        _entries.add(new MccEntry(545, "ki"));
        _entries.add(new MccEntry(546, "nc"));
        _entries.add(new MccEntry(547, "pf"));
        _entries.add(new MccEntry(548, "ck"));
        _entries.add(new MccEntry(549, "ws"));
        _entries.add(new MccEntry(550, "fm"));
        _entries.add(new MccEntry(551, "mh"));
        _entries.add(new MccEntry(552, "pw"));
        _entries.add(new MccEntry(553, "tv"));
        _entries.add(new MccEntry(555, "nu"));
        _entries.add(new MccEntry(602, "eg"));
        _entries.add(new MccEntry(603, "dz"));
        _entries.add(new MccEntry(604, "ma"));
        _entries.add(new MccEntry(605, "tn"));
        _entries.add(new MccEntry(606, "ly"));
        _entries.add(new MccEntry(607, "gm"));
        _entries.add(new MccEntry(608, "sn"));
        _entries.add(new MccEntry(609, "mr"));
        _entries.add(new MccEntry(610, "ml"));
        _entries.add(new MccEntry(611, "gn"));
        _entries.add(new MccEntry(612, "ci"));
        _entries.add(new MccEntry(613, "bf"));
        _entries.add(new MccEntry(614, "ne"));
        _entries.add(new MccEntry(615, "tg"));
        _entries.add(new MccEntry(616, "bj"));
        _entries.add(new MccEntry(617, "mu"));
        _entries.add(new MccEntry(618, "lr"));
        _entries.add(new MccEntry(619, "sl"));
        _entries.add(new MccEntry(620, "gh"));
        _entries.add(new MccEntry(621, "ng"));
        _entries.add(new MccEntry(622, "td"));
        _entries.add(new MccEntry(623, "cf"));
        _entries.add(new MccEntry(624, "cm"));
        _entries.add(new MccEntry(625, "cv"));
        _entries.add(new MccEntry(626, "st"));
        _entries.add(new MccEntry(627, "gq"));
        _entries.add(new MccEntry(628, "ga"));
        _entries.add(new MccEntry(629, "cg"));
        _entries.add(new MccEntry(630, "cd"));
        _entries.add(new MccEntry(631, "ao"));
        _entries.add(new MccEntry(632, "gw"));
        _entries.add(new MccEntry(633, "sc"));
        _entries.add(new MccEntry(634, "sd"));
        _entries.add(new MccEntry(635, "rw"));
        _entries.add(new MccEntry(636, "et"));
        _entries.add(new MccEntry(637, "so"));
        _entries.add(new MccEntry(638, "dj"));
        _entries.add(new MccEntry(639, "ke"));
        _entries.add(new MccEntry(640, "tz"));
        _entries.add(new MccEntry(641, "ug"));
        _entries.add(new MccEntry(642, "bi"));
        _entries.add(new MccEntry(643, "mz"));
        _entries.add(new MccEntry(645, "zm"));
        _entries.add(new MccEntry(646, "mg"));
        _entries.add(new MccEntry(647, "re"));
        _entries.add(new MccEntry(648, "zw"));
        _entries.add(new MccEntry(649, "na"));
        _entries.add(new MccEntry(650, "mw"));
        _entries.add(new MccEntry(651, "ls"));
        _entries.add(new MccEntry(652, "bw"));
        _entries.add(new MccEntry(653, "sz"));
        _entries.add(new MccEntry(654, "km"));
        _entries.add(new MccEntry(655, "za"));
        _entries.add(new MccEntry(657, "er"));
        _entries.add(new MccEntry(658, "sh"));
        _entries.add(new MccEntry(659, "ss"));
        _entries.add(new MccEntry(702, "bz"));
        _entries.add(new MccEntry(704, "gt"));
        _entries.add(new MccEntry(706, "sv"));
        _entries.add(new MccEntry(708, "hn"));
        _entries.add(new MccEntry(710, "ni"));
        _entries.add(new MccEntry(712, "cr"));
        _entries.add(new MccEntry(714, "pa"));
        _entries.add(new MccEntry(716, "pe"));
        _entries.add(new MccEntry(722, "ar"));
        _entries.add(new MccEntry(724, "br"));
        _entries.add(new MccEntry(730, "cl"));
        _entries.add(new MccEntry(732, "co"));
        _entries.add(new MccEntry(734, "ve"));
        _entries.add(new MccEntry(736, "bo"));
        _entries.add(new MccEntry(738, "gy"));
        _entries.add(new MccEntry(740, "ec"));
        _entries.add(new MccEntry(742, "gf"));
        _entries.add(new MccEntry(744, "py"));
        _entries.add(new MccEntry(746, "sr"));
        _entries.add(new MccEntry(748, "uy"));
        _entries.add(new MccEntry(750, "fk"));
        // Sorting sets up the order that Collections.binarySearch requires. The rows above already
        // ascend, so here it only guards against a row inserted out of place. The sort is stable
        // and uses compareTo, so mcc alone decides the order.
        Collections.sort(_entries);
        // Assigned only after sorting, so the static field is never seen in unsorted form.
        entries = _entries;
    }

    /** Returns the country code for the given MCC, or an empty string if unknown. */
    public static String countryForMcc(int _mcc) {
        // Builds a search key with the wanted code. Its empty country string plays no part,
        // because compareTo reads mcc alone.
        MccEntry dummyEntry = new MccEntry(_mcc, "");
        // Returns the index of the matching entry, or, when the code is absent, minus the
        // insertion point minus one. For 310 it finds the "us" row. For 999, which is past the
        // last code 750, it returns -(239) - 1 = -240.
        int idx = Collections.binarySearch(entries, dummyEntry);
        // A negative index means no entry has this code, so ret becomes null instead of the list
        // being read.
        MccEntry ret = idx < 0 ? null : entries.get(idx);
        if (ret == null) {
            // Unknown codes fall back to the empty string rather than null. These include 0,
            // negative values and gaps between table entries such as 203.
            return "";
        }
        // A hit returns the stored country; for example, 440 or 441 gives "jp".
        return ret.countryCode;
    }
}
