/*
 * Marker interface with an empty implementation; neither declares any member.
 */
package fares

interface FareRepository

class FareRepositoryImpl : FareRepository
