/*
 * Does arithmetic on doubles exactly by turning each operand into a BigDecimal through its decimal
 * string, computing, and converting the result back to double. calculate and calculateWithScale
 * fold an array of values from left to right. Each step applies the operator code for that
 * position by calling the matching two-operand method, so there is no operator precedence.
 */
package com.cyrebex.www.utils;

import java.math.BigDecimal;

/**
 * 由于Java的简单类型不能够精确的对浮点数进行运算，这个工具类提供精确的浮点数运算， 包括加减乘除和四舍五入。
 */
public class ArithUtils {

	
	public static double add2(double value1, double value2) {
		// Going through Double.toString uses the short decimal text, so 0.1 becomes exactly 0.1
		// and 0.1 + 0.2 returns 0.3 rather than 0.30000000000000004.
		BigDecimal b1 = new BigDecimal(Double.toString(value1));
		BigDecimal b2 = new BigDecimal(Double.toString(value2));
		return b1.add(b2).doubleValue();
	}

	public static double subtract2(double value1, double value2) {
		BigDecimal b1 = new BigDecimal(Double.toString(value1));
		BigDecimal b2 = new BigDecimal(Double.toString(value2));
		return b1.subtract(b2).doubleValue();

	}

	public static double multiply2(double value1, double value2) {
		BigDecimal b1 = new BigDecimal(Double.toString(value1));
		BigDecimal b2 = new BigDecimal(Double.toString(value2));
		return b1.multiply(b2).doubleValue();
	}

	public static double divideScale(double value1, double value2, int scale) {
		// ROUND_FLOOR rounds toward negative infinity, so 10/3 at scale 2 gives 3.33 and -10/3
		// gives -3.34.
		return divide2(value1, value2, scale, BigDecimal.ROUND_FLOOR);
	}
	
	public static double divide2(double value1, double value2, int scale, int roundingMode) {

		BigDecimal b1 = new BigDecimal(Double.toString(value1));
		BigDecimal b2 = new BigDecimal(Double.toString(value2));
		// A zero divisor makes BigDecimal.divide throw ArithmeticException.
		return b1.divide(b2, scale, roundingMode).doubleValue();
	}

	public static double round(double value, int scale, int roundingMode) {

		BigDecimal b = new BigDecimal(Double.toString(value));
		b = b.setScale(scale, roundingMode);
		return b.doubleValue();
	}
	
	public static double calculate(double[] values, int[] symbol) {
		return calculateWithScale(values, symbol, 3);
	}
	
	public static double calculateWithScale(double[] values, int[] symbol, int scale) {
		double result = 0d;
		// Returns 0 for null or empty values or when there is not exactly one code between each
		// pair of values. Codes are 0 add, 1 subtract, 2 multiply and 3 divide, and any other code
		// skips that value. For example {2, 3, 4} with {0, 2} gives (2 + 3) * 4 = 20.
		if (values == null || values.length == 0 || (values.length != symbol.length + 1)) {
			return result;
		}
		result = values[0];
		for (int i = 0; i < values.length - 1; i++) {
			switch (symbol[i]) {
			case 0:
				result = add2(result, values[i + 1]);
				break;
			case 1:
				result = subtract2(result, values[i + 1]);
				break;
			case 2:
				result = multiply2(result, values[i + 1]);
				break;
			case 3:
				result = divideScale(result, values[i + 1], scale);
				break;
			default:
				break;
			}
		}
		return result;
	}

}
