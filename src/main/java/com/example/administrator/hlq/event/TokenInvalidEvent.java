/*
 * An empty class whose instances carry nothing but their type.
 */
package com.example.administrator.hlq.event;

public class TokenInvalidEvent {
}
