// Build step (pom.xml), run on the statistics SDK's classes: they declare operand stacks smaller than their code
// uses and carry no stack maps, so the JVM rejects them. This recomputes each method's stack and locals sizes
// (ASM) and marks the class Java 6, which the JVM verifies by type inference, without stack maps.
import org.objectweb.asm.ClassReader;
import org.objectweb.asm.ClassVisitor;
import org.objectweb.asm.ClassWriter;
import org.objectweb.asm.Opcodes;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.stream.Stream;

public class StackSizes {
    public static void main(String[] args) throws IOException {
        for (String dir : args) {
            try (Stream<Path> files = Files.walk(Paths.get(dir))) {
                for (Path p : (Iterable<Path>) files.filter(f -> f.toString().endsWith(".class"))::iterator) {
                    ClassWriter writer = new ClassWriter(ClassWriter.COMPUTE_MAXS);
                    new ClassReader(Files.readAllBytes(p)).accept(new ClassVisitor(Opcodes.ASM7, writer) {
                        @Override
                        public void visit(int version, int access, String name, String sig, String sup, String[] ifs) {
                            super.visit(Math.min(version, Opcodes.V1_6), access, name, sig, sup, ifs);
                        }
                    }, 0);
                    Files.write(p, writer.toByteArray());
                }
            }
        }
    }
}
