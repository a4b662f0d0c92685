/*
 * Concrete public subclass of SequenceUtilsBase that adds no members of its own.
 */
package sequences;

public class SequenceUtils extends SequenceUtilsBase {}
