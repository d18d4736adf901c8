package com.norbelia.total.extension;

import java.math.BigDecimal;
import java.math.RoundingMode;

public final class DecimalExtensionKt {
   // Truncates (floors) to two decimal places.
   public static final double roundToTwoDecimalPlaces(double value) {
      // Floors toward negative infinity: 2.999 gives 2.99, and -1.234 gives -1.24. The decimal
      // value is floored, not value * 100 in binary, so 0.29 stays 0.29.
      return BigDecimal.valueOf(value).setScale(2, RoundingMode.FLOOR).doubleValue();
   }

   public static final float roundToTwoDecimalPlaces(float value) {
      // Unlike the double overload this rounds half up, so 2.999f gives 3.0 rather than 2.99.
      return new BigDecimal(value).setScale(2, RoundingMode.HALF_UP).floatValue();
   }

   public static final double roundToTwoDecimalPlaces(long value) {
      return roundToTwoDecimalPlaces((double) value);
   }

   public static final double roundToTwoDecimalPlaces(int value) {
      return roundToTwoDecimalPlaces((double) value);
   }

   public static final double roundToTwoDecimalPlaces(short value) {
      return roundToTwoDecimalPlaces((double) value);
   }

   public static final double roundToTwoDecimalPlaces(byte value) {
      return roundToTwoDecimalPlaces((double) value);
   }
}
