/*
 * Wraps a single non-null list of strings, bound to the JSON key pkg, with equality, hashing and
 * text form all delegated to that list.
 */
package com.library.network.model;


import com.squareup.moshi.JsonClass;

import java.util.List;

import com.squareup.moshi.Json;
import kotlin.jvm.internal.Intrinsics;

@JsonClass(
   generateAdapter = true
)
public final class PkgModel {
   public final List<String> pkg;

   /**
    * Rejects a null list and stores the reference as given.
    */
   public PkgModel(@Json(name = "pkg") List<String> pkg) {
      Intrinsics.checkNotNullParameter(pkg, "pkg");
      this.pkg = pkg;
   }

   public final PkgModel copy(@Json(name = "pkg") List<String> pkg) {
      Intrinsics.checkNotNullParameter(pkg, "pkg");
      return new PkgModel(pkg);
   }

   @Override
   public boolean equals(Object o) {
      if (this == o) {
         return true;
      } else if (!(o instanceof PkgModel)) {
         return false;
      } else {
         PkgModel model = (PkgModel)o;
         return Intrinsics.areEqual(this.pkg, model.pkg);
      }
   }

   @Override
   public int hashCode() {
      // Matches equals, which also compares only the list.
      return this.pkg.hashCode();
   }

   @Override
   public String toString() {
      StringBuilder builder = new StringBuilder("PkgModel(pkg=");
      builder.append(this.pkg);
      builder.append(')');
      return builder.toString();
   }
}
