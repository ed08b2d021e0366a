package com.welrefen.karma.mapper;

/**
 * The id-keyed operations every table mapper shares; T is the table's model.
 */
public interface BaseMapper<T> {
    T selectByPrimaryKey(Integer id);

    int insert(T record);

    /** Inserts the non-null fields and sets the generated id on the record. */
    int insertSelective(T record);

    int updateByPrimaryKey(T record);

    int updateByPrimaryKeySelective(T record);

    int deleteByPrimaryKey(Integer id);
}
