/*
 * Maps keypad keys to an integer and a display string. Digits carry their own value, the decimal
 * key uses -1, delete uses -2 and the empty slot has null. The companion offers four 12-key
 * orders: the top row is either 7-8-9 or 1-2-3, and the key before 0 is either the decimal key or
 * an empty slot.
 */
package com.altazo.common.compose.ui.widget.digitinput

/**
 * Static enum per configuration to display 1 === 1, 2 === 2, ... etc.
 */
enum class DigitInputEnum(
  val intVal: Int?,
  val stringVal: String,
) {
  Input_0(0, "0"),
  Input_1(1, "1"),
  Input_2(2, "2"),
  Input_3(3, "3"),
  Input_4(4, "4"),
  Input_5(5, "5"),
  Input_6(6, "6"),
  Input_7(7, "7"),
  Input_8(8, "8"),
  Input_9(9, "9"),
  Input_Empty(null, "EMPTY"),
  Input_Decimal(-1, "."),
  Input_Delete(-2, "DELETE"), ;

  fun getIntValue(): Int? {
    return intVal
  }

  fun getStringValue(): String {
    return stringVal
  }

  /**
   * Returns the display string, so Input_Empty prints as "EMPTY" and not as its constant name.
   */
  override fun toString(): String {
    return getStringValue()
  }

  /**
   * These lookups are members, so they are called on any entry. A null argument never matches, not
   * even Input_Empty, because its null intVal falls back to false. For example, valueOfOrNull(-1)
   * gives Input_Decimal and valueOfOrNull(10) gives null.
   */
  fun valueOfOrNull(intVal: Int?): DigitInputEnum? {
    return entries.find { it.getIntValue()?.equals(intVal) ?: false }
  }

  /**
   * The match is case-sensitive, so "DELETE" gives Input_Delete while "delete" gives null.
   */
  fun valueOfOrNull(stringVal: String): DigitInputEnum? {
    return entries.find { it.getStringValue().contentEquals(stringVal, ignoreCase = false) }
  }

  // Static for DigitInputEnum
  companion object {
    /**
     * Both strings repeat the stringVal of Input_Delete and Input_Empty, so they must be changed
     * together with those entries.
     */
    val DeleteString: String = "DELETE"
    val EmptyString: String = "EMPTY"

    /*
     * Centralized set of inputs to drive any composable.
     */
    val TenKeyInputList: List<DigitInputEnum> =
      listOf(
        Input_7,
        Input_8,
        Input_9,
        Input_4,
        Input_5,
        Input_6,
        Input_1,
        Input_2,
        Input_3,
        Input_Decimal,
        Input_0,
        Input_Delete,
      )

    val TenKeyIntegerInputList: List<DigitInputEnum> =
      listOf(
        Input_7,
        Input_8,
        Input_9,
        Input_4,
        Input_5,
        Input_6,
        Input_1,
        Input_2,
        Input_3,
        Input_Empty,
        Input_0,
        Input_Delete,
      )

    val DefaultInputList: List<DigitInputEnum> =
      listOf(
        Input_1,
        Input_2,
        Input_3,
        Input_4,
        Input_5,
        Input_6,
        Input_7,
        Input_8,
        Input_9,
        Input_Decimal,
        Input_0,
        Input_Delete,
      )

    val DefaultIntegerInputList: List<DigitInputEnum> =
      listOf(
        Input_1,
        Input_2,
        Input_3,
        Input_4,
        Input_5,
        Input_6,
        Input_7,
        Input_8,
        Input_9,
        Input_Empty,
        Input_0,
        Input_Delete,
      )
  }
}
