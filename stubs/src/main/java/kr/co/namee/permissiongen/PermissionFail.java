// Stands in for kr.co.namee.permissiongen.PermissionFail (namee PermissionGen, JCenter only):
// marks the method that PermissionGen calls when the request with this code is refused.
package kr.co.namee.permissiongen;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.METHOD)
@Retention(RetentionPolicy.RUNTIME)
public @interface PermissionFail {
    int requestCode();
}
