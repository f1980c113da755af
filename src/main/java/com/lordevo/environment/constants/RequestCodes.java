/*
 * Defines integer codes laid out in hexadecimal blocks of sixteen from 0x1000, each block using
 * only low digits up to 9, so the values ending in A to F are skipped between blocks. No two
 * values repeat, and the largest, 4211 = 0x1073, is below 65536, so every code fits in 16 bits.
 */
package com.lordevo.environment.constants;

public class RequestCodes {
    /**
     * The first block runs from 0x1001 = 4097 to 0x1009 = 4105; 0x1000 itself is not used.
     */
    public static final int REQUEST_A = 4097;
    public static final int REQUEST_B = 4098;
    public static final int REQUEST_C = 4099;
    public static final int REQUEST_D = 4100;
    public static final int REQUEST_E = 4101;
    public static final int REQUEST_F = 4102;
    public static final int REQUEST_G = 4103;
    public static final int REQUEST_H = 4104;
    public static final int REQUEST_I = 4105;

    /**
     * 4112 = 0x1010, so the step from 4105 passes over 0x100A to 0x100F.
     */
    public static final int REQUEST_J = 4112;
    public static final int REQUEST_K = 4113;
    public static final int REQUEST_L = 4114;
    public static final int REQUEST_M = 4115;
    public static final int REQUEST_N = 4116;
    public static final int REQUEST_O = 4117;
    public static final int REQUEST_P = 4118;
    public static final int REQUEST_Q = 4119;
    public static final int REQUEST_R = 4120;
    public static final int REQUEST_S = 4121;

    /**
     * 4128 = 0x1020 starts a block that holds seven names here and continues in the next group.
     */
    public static final int REQUEST_T = 4128;
    public static final int REQUEST_U = 4129;
    public static final int REQUEST_V = 4130;
    public static final int REQUEST_W = 4131;
    public static final int REQUEST_X = 4132;
    public static final int REQUEST_Y = 4133;
    public static final int REQUEST_Z = 4134;

    /**
     * AA to AC finish the 0x1020 block at 0x1027 to 0x1029 = 4137, right after REQUEST_Z at
     * 0x1026.
     */
    public static final int REQUEST_AA = 4135;
    public static final int REQUEST_AB = 4136;
    public static final int REQUEST_AC = 4137;

    /**
     * 4144 = 0x1030 begins a full ten-value block that ends at 0x1039 = 4153.
     */
    public static final int REQUEST_AD = 4144;
    public static final int REQUEST_AE = 4145;
    public static final int REQUEST_AF = 4146;
    public static final int REQUEST_AG = 4147;
    public static final int REQUEST_AH = 4148;
    public static final int REQUEST_AI = 4149;
    public static final int REQUEST_AJ = 4150;
    public static final int REQUEST_AK = 4151;
    public static final int REQUEST_AL = 4152;
    public static final int REQUEST_AM = 4153;

    /**
     * The blocks at 0x1040, 0x1050 and 0x1060 each hold ten values; for example, this one runs
     * from 4160 to 4169.
     */
    public static final int REQUEST_AN = 4160;
    public static final int REQUEST_AO = 4161;
    public static final int REQUEST_AP = 4162;
    public static final int REQUEST_AQ = 4163;
    public static final int REQUEST_AR = 4164;
    public static final int REQUEST_AS = 4165;
    public static final int REQUEST_AT = 4166;
    public static final int REQUEST_AU = 4167;
    public static final int REQUEST_AV = 4168;
    public static final int REQUEST_AW = 4169;

    public static final int REQUEST_AX = 4176;
    public static final int REQUEST_AY = 4177;
    public static final int REQUEST_AZ = 4178;
    public static final int REQUEST_A0 = 4179;
    public static final int REQUEST_B0 = 4180;
    public static final int REQUEST_C0 = 4181;
    public static final int REQUEST_D0 = 4182;
    public static final int REQUEST_E0 = 4183;
    public static final int REQUEST_F0 = 4184;
    public static final int REQUEST_G0 = 4185;

    public static final int REQUEST_H0 = 4192;
    public static final int REQUEST_I0 = 4193;
    public static final int REQUEST_J0 = 4194;
    public static final int REQUEST_K0 = 4195;
    public static final int REQUEST_L0 = 4196;
    public static final int REQUEST_M0 = 4197;
    public static final int REQUEST_N0 = 4198;
    public static final int REQUEST_O0 = 4199;
    public static final int REQUEST_P0 = 4200;
    public static final int REQUEST_Q0 = 4201;

    /**
     * The last block is partial, 0x1070 to 0x1073, so a new code can take 4212 = 0x1074 without
     * matching any value here.
     */
    public static final int REQUEST_R0 = 4208;
    public static final int REQUEST_S0 = 4209;
    public static final int REQUEST_T0 = 4210;
    public static final int REQUEST_U0 = 4211;


}
