/*
 * Declares an empty public class with no fields or methods.
 */
package doit.com.servicesky.api;

public class SSLSocketClient {
}
