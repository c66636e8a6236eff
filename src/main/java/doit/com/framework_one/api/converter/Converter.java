/*
 * Empty marker interface that the response converters extend.
 */
package doit.com.framework_one.api.converter;

public interface Converter {

}
