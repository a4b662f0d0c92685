package sequences;

/**
 * Base of SequenceUtils. No caller uses a sequence helper through it yet, so it declares none.
 */
public class SequenceUtilsBase {}
