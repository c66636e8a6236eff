package doit.com.servicesky.utils;

/**
 * Categorises files as video, image, PDF, other, or not supported.
 */
public enum FileTypes {
    VIDEO,
    IMAGE,
    PDF,
    OTHERS,
    NOT_SUPPORTED;
}
