/*
 * Marker type with no members, which read and delete use to describe the records they target.
 */
package doit.com.framework_one.database;

public interface DatabaseSpecification {
}
