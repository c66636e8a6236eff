/*
 * Declares a class with no fields, methods or behaviour.
 */
package doit.com.servicesky.dialogs;

public class DialogDateTimeChooser
{
}
