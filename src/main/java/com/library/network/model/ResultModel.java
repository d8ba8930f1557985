package com.library.network.model;

import android.support.v4.media.b_2;

import com.squareup.moshi.JsonClass;

import jsonannotations.JsonName;

import strings.StringBuilders;

/**
 * Holds a single int status, and equality depends on that alone.
 */
@JsonClass(generateAdapter = true)
public final class ResultModel {
    public final int status;

    public ResultModel(@JsonName(name = "status") int status) {
        this.status = status;
    }

    public final ResultModel copy(@JsonName(name = "status") int status) {
        return new ResultModel(status);
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            return (obj instanceof ResultModel) && this.status == ((ResultModel) obj).status;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Returning status itself gives equal instances equal hashes.
        return status;
    }

    @Override
    public String toString() {
        return StringBuilders.appendAndBuild(b_2.a("ResultModel(status="), this.status, ')');
    }
}
