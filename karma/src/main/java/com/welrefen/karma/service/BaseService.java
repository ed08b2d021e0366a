/*
 * Sets out the generic contract of a read by Integer id, insert, delete and update, where each
 * write returns an int.
 */
package com.welrefen.karma.service;

public interface BaseService<T> {
    public T getByID(Integer id);
    public int insert(T record);
    public int delete(Integer id);
    public int update(T record);
}
