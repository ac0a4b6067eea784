#!/usr/bin/env python3
"""Developer aid: which first-commit files compile now.

Compiles src/main/java + stubs/ with kotlinc, then javac, straight (no Maven), drops every file that has an
error, and repeats until both pass. Prints the files left out, one a line, as the pom's exclude list wants them.
Needs a `mvn generate-sources` first ($T/classes holds the AAR classes and R; T defaults to target) and
writes $T/fp/.
Usage: python3 tools/fixpoint.py [--start FILE]  (FILE: paths to leave out from the start, one a line)
Each round's compiler messages go to $T/fp/round-N.log.
"""
import os, re, subprocess, sys, shutil

os.chdir(os.path.join(os.path.dirname(os.path.abspath(__file__)), '..'))
T = os.environ.get('T', 'target')
FP = T + '/fp'
os.makedirs(FP, exist_ok=True)


def classpath(pom, out):
    if not os.path.exists(out):
        subprocess.run(['mvn', '-q', '-B', '-f', pom, 'dependency:build-classpath', '-Dmdep.outputFile=' + os.path.abspath(out)], check=True, stdout=subprocess.DEVNULL)
    return open(out).read().strip()


CP = classpath('pom.xml', FP + '/cp.txt') + ':' + T + '/classes'
KPOM = FP + '/kc-pom.xml'
with open(KPOM, 'w') as f:
    f.write('<project xmlns="http://maven.apache.org/POM/4.0.0"><modelVersion>4.0.0</modelVersion><groupId>x</groupId>'
            '<artifactId>kc</artifactId><version>1</version><dependencies><dependency><groupId>org.jetbrains.kotlin</groupId>'
            '<artifactId>kotlin-compiler-embeddable</artifactId><version>2.2.21</version></dependency></dependencies></project>')
KC = classpath(KPOM, FP + '/kc-cp.txt')

roots = ['src/main/java', 'stubs']
files = []
for r in roots:
    for d, _, fs in os.walk(r):
        files += [os.path.join(d, f) for f in fs if f.endswith(('.java', '.kt'))]
out = set()
if len(sys.argv) > 2 and sys.argv[1] == '--start':
    out = {('src/main/java/' + l.strip()) for l in open(sys.argv[2]) if l.strip()}


def rel(p):
    p = os.path.relpath(p)
    return p


rounds = [0]
for old in os.listdir(FP):
    if old.startswith('round-'):
        os.remove(os.path.join(FP, old))


def log(text):
    rounds[0] += 1
    with open('%s/round-%d.log' % (FP, rounds[0]), 'w') as f:
        f.write(text)


def run_kotlin():
    srcs = [f for f in files if f not in out]
    if not any(f.endswith('.kt') for f in srcs):
        return set()
    shutil.rmtree(FP + '/k', ignore_errors=True)
    with open(FP + '/k-args', 'w') as f:
        f.write('\n'.join(srcs))
    r = subprocess.run(['java', '-Xmx3g', '-cp', KC, 'org.jetbrains.kotlin.cli.jvm.K2JVMCompiler', '-nowarn', '-no-stdlib',
                        '-no-reflect', '-jvm-target', '17', '-Xjvm-default=all', '-cp', CP, '-d', FP + '/k', '@' + FP + '/k-args'],
                       capture_output=True, text=True)
    log(r.stdout + r.stderr)
    bad = set()
    for line in (r.stdout + r.stderr).splitlines():
        m = re.match(r'^(\S+\.(?:kt|java)):\d+:\d+: error:', line)
        if m:
            bad.add(rel(m.group(1)))
    if r.returncode != 0 and not bad:
        print(r.stderr[-3000:], file=sys.stderr)
        sys.exit('kotlinc failed without a file to blame')
    return bad


def run_java():
    srcs = [f for f in files if f not in out and f.endswith('.java')]
    shutil.rmtree(FP + '/j', ignore_errors=True)
    with open(FP + '/j-args', 'w') as f:
        f.write('\n'.join(srcs))
    r = subprocess.run(['javac', '-nowarn', '-Xmaxerrs', '100000', '-proc:none', '-encoding', 'UTF-8', '--release', '17',
                        '-cp', CP + ':' + FP + '/k', '-d', FP + '/j', '@' + FP + '/j-args'], capture_output=True, text=True)
    log(r.stderr)
    bad = set()
    for line in r.stderr.splitlines():
        m = re.match(r'^(\S+\.java):\d+: error:', line)
        if m:
            bad.add(rel(m.group(1)))
    if r.returncode != 0 and not bad:
        print(r.stderr[-3000:], file=sys.stderr)
        sys.exit('javac failed without a file to blame')
    return bad


while True:
    kb = run_kotlin()
    if kb:
        print('kotlin drops', len(kb), file=sys.stderr)
        out |= kb
        continue
    jb = run_java()
    if jb:
        print('javac drops', len(jb), file=sys.stderr)
        out |= jb
        continue
    break
stub_bad = sorted(f for f in out if f.startswith('stubs/'))
if stub_bad:
    print('stubs that do not compile: ' + ' '.join(stub_bad), file=sys.stderr)
for f in sorted(out):
    if f.startswith('src/main/java/'):
        print(f[len('src/main/java/'):])
