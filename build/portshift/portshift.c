/* Preloaded into Surefire's forked JVMs by build/portshift/bin/java, where .ci/run can't give them network namespaces
 * of their own: every test class's stand-in server takes loopback port 8089, so a JVM in slot N (PORTSHIFT_SLOT) binds
 * and connects to 8089 + 1000 * N instead, and reads its sockets' addresses back as 8089. */
#define _GNU_SOURCE
#include <dlfcn.h>
#include <netinet/in.h>
#include <stdlib.h>
#include <string.h>
#include <sys/socket.h>

#define PORT 8089

static in_port_t *port_of(struct sockaddr *addr, socklen_t len) {
    if (addr->sa_family == AF_INET && len >= sizeof(struct sockaddr_in)) return &((struct sockaddr_in *) addr)->sin_port;
    if (addr->sa_family == AF_INET6 && len >= sizeof(struct sockaddr_in6)) return &((struct sockaddr_in6 *) addr)->sin6_port;
    return NULL;
}

static int shifted(void) {
    const char *slot = getenv("PORTSHIFT_SLOT");
    return PORT + 1000 * (slot ? atoi(slot) : 0);
}

/* The address with port 8089 moved to this slot's port, in copy, or the address itself. */
static const struct sockaddr *out(const struct sockaddr *addr, socklen_t len, struct sockaddr_storage *copy) {
    if (!addr || len > sizeof *copy) return addr;
    memcpy(copy, addr, len);
    in_port_t *port = port_of((struct sockaddr *) copy, len);
    if (!port || ntohs(*port) != PORT) return addr;
    *port = htons(shifted());
    return (struct sockaddr *) copy;
}

/* This slot's port read back as 8089. */
static int in(int result, struct sockaddr *addr, socklen_t *len) {
    in_port_t *port = result == 0 && addr && len ? port_of(addr, *len) : NULL;
    if (port && ntohs(*port) == shifted()) *port = htons(PORT);
    return result;
}

int bind(int fd, const struct sockaddr *addr, socklen_t len) {
    static int (*real)(int, const struct sockaddr *, socklen_t);
    struct sockaddr_storage copy;
    if (!real) real = dlsym(RTLD_NEXT, "bind");
    return real(fd, out(addr, len, &copy), len);
}

int connect(int fd, const struct sockaddr *addr, socklen_t len) {
    static int (*real)(int, const struct sockaddr *, socklen_t);
    struct sockaddr_storage copy;
    if (!real) real = dlsym(RTLD_NEXT, "connect");
    return real(fd, out(addr, len, &copy), len);
}

int getsockname(int fd, struct sockaddr *addr, socklen_t *len) {
    static int (*real)(int, struct sockaddr *, socklen_t *);
    if (!real) real = dlsym(RTLD_NEXT, "getsockname");
    return in(real(fd, addr, len), addr, len);
}

int getpeername(int fd, struct sockaddr *addr, socklen_t *len) {
    static int (*real)(int, struct sockaddr *, socklen_t *);
    if (!real) real = dlsym(RTLD_NEXT, "getpeername");
    return in(real(fd, addr, len), addr, len);
}
