/*
 * Immutable value holding one integer status, with value-based equality, hashing, copy and a
 * readable string form; the @Json annotations bind the JSON key status to the constructor and copy
 * parameters.
 */
package com.library.network.model;


import com.squareup.moshi.JsonClass;

import com.squareup.moshi.Json;


@JsonClass(generateAdapter = true)
public final class ResultModel {
    public final int status;

    public ResultModel(@Json(name = "status") int status) {
        this.status = status;
    }

    public final ResultModel copy(@Json(name = "status") int status) {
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
        // The hash is the status itself, so two instances with equal status hash alike, as equals
        // requires.
        return status;
    }

    @Override
    public String toString() {
        return new StringBuilder("ResultModel(status=").append(this.status).append(')').toString();
    }
}
