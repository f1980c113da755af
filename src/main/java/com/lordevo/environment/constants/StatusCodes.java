/*
 * Defines ten consecutive codes, 4352 = 0x1100 to 4361 = 0x1109, which lie above the largest
 * RequestCodes value and below the smallest ResultCodes value, so none coincides with either.
 */
package com.lordevo.environment.constants;

public class StatusCodes {
    public static final int STATUS_A = 4352;
    public static final int STATUS_B = 4353;
    public static final int STATUS_C = 4354;
    public static final int STATUS_D = 4355;
    public static final int STATUS_E = 4356;
    public static final int STATUS_F = 4357;
    public static final int STATUS_G = 4358;
    public static final int STATUS_H = 4359;
    public static final int STATUS_I = 4360;
    public static final int STATUS_J = 4361;

}
