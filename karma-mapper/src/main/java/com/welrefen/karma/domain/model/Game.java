/*
 * Plain bean with an id, a name and an Integer score, with no checks on any of them. The score is
 * a wrapper, so it reads null, not zero, until set.
 */
package com.welrefen.karma.domain.model;

public class Game {
    private Integer id;
    private String name;
    private Integer score;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Integer getScore() {
        return score;
    }

    public void setScore(Integer score) {
        this.score = score;
    }
}
