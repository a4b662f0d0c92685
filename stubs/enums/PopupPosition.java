package enums;

/**
 * Stand-in for XPopup's popup position enum (the library is not served here; the sources name it
 * {@code enums.PopupPosition}): the side a drawer popup comes from.
 */
public enum PopupPosition {
    Right
}
