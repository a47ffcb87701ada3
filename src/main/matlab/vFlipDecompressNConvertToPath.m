function n = vFlipDecompressNConvertToPath(dcmPath, fileName, outRoot, outDir)
%VFLIPDECOMPRESSNCONVERTTOPATH Decompress a DICOM cine loop into one upside-down PNG a frame.
%   n = vFlipDecompressNConvertToPath(dcmPath, fileName, outRoot, outDir) is
%   DecompressNConvertToPath with each frame flipped upside down (its first
%   row last) before it is written.
frames = readFrames(dcmPath);
n = writeFrames(frames(end:-1:1, :, :, :), fileName, outRoot, outDir);
end
