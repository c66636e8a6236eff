/*
 * Storage contract for records of type T: create and update take one record or a list, while read
 * and delete select their records through a specification.
 */
package doit.com.framework_one.database;

import java.util.List;

public interface DatabaseRepository<T> {
    void create(T t);

    void create(List<T> t);

    List<T> read(DatabaseSpecification databaseSpecification);

    void update(T t);

    void update(List<T> t);

    void delete(DatabaseSpecification databaseSpecification);
}
