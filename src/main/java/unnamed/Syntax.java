/*
 * Lists three syntax constants in order: PROTO2, PROTO3 and EDITIONS.
 */
package unnamed;

public enum Syntax {
    PROTO2,
    PROTO3,
    EDITIONS;

}
