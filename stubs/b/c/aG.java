/*
 * Stand-in for the data provider adapter of the outside library b.c: a base for providers, which
 * supply get themselves.
 */
package b.c;

import b.f.h;

public abstract class aG implements h
{
}
