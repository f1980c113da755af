/*
 * Defines integer codes in the same hex-block layout as RequestCodes, offset by 0x10000, so
 * RESULT_A = 69633 = 0x11001 = 65536 + 4097. Every value exceeds 65535 and therefore needs more
 * than 16 bits, and none equals a RequestCodes value.
 */
package com.lordevo.environment.constants;

public class ResultCodes {
    /**
     * This block runs from 0x11001 to 0x11009; as in RequestCodes, 0x11000 is not used.
     */
    public static final int RESULT_A = 69633;
    public static final int RESULT_B = 69634;
    public static final int RESULT_C = 69635;
    public static final int RESULT_D = 69636;
    public static final int RESULT_E = 69637;
    public static final int RESULT_F = 69638;
    public static final int RESULT_G = 69639;
    public static final int RESULT_H = 69640;
    public static final int RESULT_I = 69641;


    /**
     * 69648 = 0x11010, so the step from 69641 passes over 0x1100A to 0x1100F.
     */
    public static final int RESULT_J = 69648;
    public static final int RESULT_K = 69649;
    public static final int RESULT_L = 69650;
    public static final int RESULT_M = 69651;
    public static final int RESULT_N = 69652;
    public static final int RESULT_O = 69653;
    public static final int RESULT_P = 69654;
    public static final int RESULT_Q = 69655;
    public static final int RESULT_R = 69656;
    public static final int RESULT_S = 69657;

    public static final int RESULT_T = 69664;
    public static final int RESULT_U = 69665;
    public static final int RESULT_V = 69666;
    public static final int RESULT_W = 69667;
    public static final int RESULT_X = 69668;
    public static final int RESULT_Y = 69669;
    public static final int RESULT_Z = 69670;

    /**
     * AA to AC fill 0x11027 to 0x11029, completing the ten-value block that RESULT_T begins at
     * 0x11020.
     */
    public static final int RESULT_AA = 69671;
    public static final int RESULT_AB = 69672;
    public static final int RESULT_AC = 69673;

    /**
     * Group starts at 69680 = 0x11030 and ends at 69689 = 0x11039; RESULT_AF, the group's
     * eleventh name, takes 69690 = 0x1103A so that no two codes share a value.
     */
    public static final int RESULT_AD = 69680;
    public static final int RESULT_AE = 69681;
    public static final int RESULT_AF = 69690;
    public static final int RESULT_AG = 69682;
    public static final int RESULT_AH = 69683;
    public static final int RESULT_AI = 69684;
    public static final int RESULT_AJ = 69685;
    public static final int RESULT_AK = 69686;
    public static final int RESULT_AL = 69687;
    public static final int RESULT_AM = 69688;
    public static final int RESULT_AN = 69689;

    /**
     * Names match RequestCodes offsets only through AC; the extra value RESULT_AF shifts them, so
     * RESULT_AO = 0x11040 while REQUEST_AN = 0x1040.
     */
    public static final int RESULT_AO = 69696;
    public static final int RESULT_AP = 69697;
    public static final int RESULT_AQ = 69698;
    public static final int RESULT_AR = 69699;
    public static final int RESULT_AS = 69700;
    public static final int RESULT_AT = 69701;
    public static final int RESULT_AU = 69702;
    public static final int RESULT_AV = 69703;
    public static final int RESULT_AW = 69704;
    public static final int RESULT_AX = 69705;

    /**
     * The last, partial block runs from 0x11050 to 0x11054 = 69716.
     */
    public static final int RESULT_AY = 69712;
    public static final int RESULT_AZ = 69713;
    public static final int RESULT_A0 = 69714;
    public static final int RESULT_B0 = 69715;
    public static final int RESULT_C0 = 69716;


}
